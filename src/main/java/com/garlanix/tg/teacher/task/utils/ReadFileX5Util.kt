/*
 * Opens a document for reading through QbSdk, trying three sources in order: the given string as
 * an existing file path, then a copy in the app's external files directory under the URL's file
 * name, and otherwise a download through PdfDownloader that is opened when its finish callback
 * fires. The context, the current URL, the downloader and the finished flag are shared singleton
 * state. So release acts on whatever the latest downloadUrl call set up, and each new call
 * replaces the previous context and URL.
 */
package com.garlanix.tg.teacher.task.utils

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.utils.PdfDownloader
import com.tencent.smtt.sdk.QbSdk
import java.lang.ref.WeakReference
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object ReadFileX5Util {
    /**
     * 用weakReference 防止内存泄露
     */
    private var weakReference: WeakReference<Context>? = null

    private var pdfDownloader:PdfDownloader? = null

    private var downloadUrl:String? = null

    /**
     * 下载完成
     */
    private var isDownloadFinish = false

    /**
     * Recomputed on every access from the current downloadUrl, so release deletes the path for the
     * most recent request.
     */
    private val filePath:String
        get() {
            return TeacherApplication.getContext().getExternalFilesDir("")?.absolutePath + "/"+FileUtils.getFileName(downloadUrl)
        }

    fun downloadUrl(context:Context,downloadUrl:String){
        weakReference = WeakReference<Context>(context)
        this.downloadUrl = downloadUrl
        if (FileUtils.isFileExists(downloadUrl)) {
            isDownloadFinish = true
            readPdf(downloadUrl)
        } else if (FileUtils.isFileExists(filePath)){
            isDownloadFinish = true
            readPdf(filePath)
        } else {
            isDownloadFinish = false
            pdfDownloader = PdfDownloader(context)
            pdfDownloader?.setIDownloadFinish(object : PdfDownloader.IDownloadFinish{
                override fun onFinish(file_url: String?) {
                    isDownloadFinish = true
                    readPdf(file_url)
                }
            })
            pdfDownloader?.execute(downloadUrl)
        }
    }

    /**
     * 阅读pdf文件
     */
    fun readPdf(fileUrl:String?) {
        QbSdk.openFileReader(weakReference?.get(), fileUrl, null) { result ->
            Timber.e("文件回调：${result}")
        }
    }

    /**
     *退出并释放资源
     */
    fun release(){
        weakReference?.get()?.let { QbSdk.closeFileReader(it) }
        pdfDownloader?.let {
            it.cancel(true)
            pdfDownloader = null
        }
        // An unfinished download may leave a file at filePath, which the next downloadUrl call
        // would otherwise open as a complete local copy.
        if(!isDownloadFinish){
            FileUtils.delete(filePath)
        }
    }
}
