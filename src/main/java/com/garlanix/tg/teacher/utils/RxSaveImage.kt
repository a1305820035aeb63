/*
 * Downloads an image by URL through Glide and stores it in the device gallery, and can also render
 * a View into a bitmap. saveImageToGallery is the public entry point: it checks storage access in
 * the way the running API level needs, then subscribes on the main thread to
 * saveImageAndGetPathObservable, which does the blocking download on the IO scheduler. Below Q,
 * the Glide cache file is copied into an album folder under external storage and a media scan
 * broadcast is sent. From Q on, a MediaStore row is inserted and written through its output
 * stream. Both success and failure end as toasts.
 */
package com.garlanix.tg.teacher.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog
import com.m7.imkfsdk.utils.permission.PermissionX
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A stateless singleton, so each save call is independent of the others.
 */
object RxSaveImage {

    /**
     * 获取图片名称
     * @param imageUrl 图片链接地址
     * @param imageTitle 图片名
     * @return 带图片格式后缀名
     */
    private fun getFileName(imageUrl: String, imageTitle: String): String {
        // The extension depends only on whether ".gif" appears anywhere in the URL, query string
        // included. Slashes in the title become dashes so the name stays one path segment: url
        // "a.gif?s=1" with title "x/y" gives "x-y.gif".
        return if (imageUrl.contains(".gif")) "${imageTitle.replace("/", "-")}.gif" else {
            "${imageTitle.replace("/", "-")}.jpg"
        }
    }

    /**
     * 保存图片并通知图库更新
     */
    private fun saveImageAndGetPathObservable(
        context: Activity,
        url: String,
        title: String
    ): Observable<String> {
        // The body runs once per subscription, on the IO thread because of subscribeOn at the end.
        // Glide's submit().get() blocks until the file is fetched, so it must stay off the main
        // thread.
        return Observable.create<String> { subscriber ->
            //适配
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Only the pre-Q branch rejects an empty URL or title before downloading.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                    subscriber.onError(Exception("请检查图片路径"))
                    return@create
                }
                val file = File(Environment.getExternalStorageDirectory(), "今托管相册")
                // A file with the same derived name already in the album folder is reported as an
                // error rather than overwritten.
                if (file.exists() && File(file, getFileName(url, title)).exists()) {
                    subscriber.onError(Exception("图片已存在"))
                    return@create
                }
                if (!file.exists()) {
                    file.mkdir()
                }
                //目标文件
                val file1 = File(file, getFileName(url, title))
                //开始下载文件
                try {
                    // download() yields the source file from Glide's cache at its original size,
                    // not a resized decode.
                    val cacheFile = Glide.with(context)
                        .download(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    if (cacheFile != null) {
                        val p = cacheFile.absolutePath
                        // copyFile rethrows any copy failure, so it reaches the catch below.
                        copyFile(p, file1.path)
                        val uri = Uri.fromFile(file1)
                        // The scan broadcast asks the media scanner to index the new file so
                        // gallery apps can list it.
                        context.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri
                            )
                        )
                    } else {
                        subscriber.onError(Exception("无法下载到图片"))
                    }
                } catch (e: Exception) {
                    subscriber.onError(e)
                }
                subscriber.onNext("")
                subscriber.onCompleted()
            } else {
                try {
                    val cacheFile = Glide.with(context)
                        .download(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    if (cacheFile == null) {
                        subscriber.onError(Exception("无法下载到图片"))
                    } else {
                        // From Q on, the download is decoded to a bitmap and re-encoded as JPEG at
                        // quality 100, matching the MIME type set below. A GIF is copied as it is,
                        // so it keeps its frames.
                        val bitmap = ImageUtils.getBitmap(cacheFile)
                        // Uses the application's resolver, not the activity's, to write the
                        // MediaStore entry.
                        val contentResolver = TeacherApplication.getApp().contentResolver
                        // The stored display name is the derived file name with a "jzg_" prefix.
                        // The MIME type follows the same ".gif" test as the extension.
                        val contentValues = ContentValues().apply {
                            put(
                                MediaStore.MediaColumns.DISPLAY_NAME,
                                "jzg_${getFileName(url, title)}"
                            )
                            put(MediaStore.MediaColumns.MIME_TYPE, if (url.contains(".gif")) "image/gif" else "image/jpeg")
                        }
                        // insert returns null when the row cannot be created, which is reported as
                        // a save failure.
                        val uri = contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                        if (uri == null) {
                            subscriber.onError(Exception("保存失败"))
                        } else {
                            // use closes the stream after writing. return@create leaves the
                            // lambda, so the onNext and onCompleted calls after the try do not run
                            // a second time.
                            contentResolver.openOutputStream(uri).use {
                                // openOutputStream may return null, hence the non-null assertion
                                // on the GIF copy path.
                                if (url.contains(".gif")) cacheFile.inputStream().use { gif -> gif.copyTo(it!!) }
                                else bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                subscriber.onNext("")
                                subscriber.onCompleted()
                                return@create
                            }
                        }
                    }
                } catch (e: Exception) {
                    subscriber.onError(e)
                }
                subscriber.onNext("")
                subscriber.onCompleted()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 保存图片并通知文件夹更新
     * @param mImageUrl 要保存的图片链接
     * @param mImageTitle 要保存的图片标题
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun saveImageToGallery(context: FragmentActivity, mImageUrl: String, mImageTitle: String) {
        // From R on, the check is all-files access. Without it, the dialog only opens the settings
        // screen and nothing is downloaded in this call, so the user has to start the save again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val dialog = AlertDialog.Builder(context).setTitle("提示").setMessage("请开启文件访问权限，否则无法下载文件！")
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        ActivityUtils.startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                    }.create()
                dialog.show()
            } else {
                ToastUtil.showToast("开始下载图片")
                saveImageAndGetPathObservable(context, mImageUrl, mImageTitle)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The toast reports the album folder path under external storage,
                        // whichever branch stored the image.
                        var file = File(Environment.getExternalStorageDirectory(), "今托管相册")
                        val storePath: String =
                            StringUtils.getString(R.string.picture_has_save_to)
                                .let { String.format(it, file.absolutePath) }
                        ToastUtil.showLongToast(storePath)
                    }, { t: Throwable? ->
                        ToastUtil.showLongToast(t?.message)
                    })
            }
        } else if (!PermissionX.isGranted(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && !PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            // This explanation dialog stays on screen while the permission request is pending, and
            // each callback dismisses it. The request is made only when neither write nor read
            // storage permission is held, and it asks only for write.
            val desc = PermissionDescDialog(
                context,
                context.resources.getString(R.string.permission_store_title),
                context.resources.getString(R.string.permission_store_content)
            )
            desc.show()
            PermissionXUtil.checkPermission(
                context, object : OnRequestCallback {
                    override fun requestFail() {
                        desc.dismiss()
                    }

                    // Once permission is granted, the same download-and-toast flow runs as in the
                    // other branches.
                    override fun requestSuccess() {
                        desc.dismiss()
                        ToastUtil.showToast("开始下载图片")
                        saveImageAndGetPathObservable(context, mImageUrl, mImageTitle)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                val file = File(
                                    Environment.getExternalStorageDirectory(),
                                    "今托管相册"
                                )
                                val storePath: String =
                                    StringUtils.getString(R.string.picture_has_save_to)
                                        .let { String.format(it, file.absolutePath) }
                                ToastUtil.showLongToast(storePath)
                            }, { t: Throwable? ->
                                ToastUtil.showLongToast(t?.message)
                            })
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            // Reached below R when at least one storage permission is already held, so the save
            // starts at once.
            ToastUtil.showToast("开始下载图片")
            saveImageAndGetPathObservable(context, mImageUrl, mImageTitle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val file = File(Environment.getExternalStorageDirectory(), "今托管相册")
                    val storePath: String =
                        StringUtils.getString(R.string.picture_has_save_to)
                            .let { String.format(it, file.absolutePath) }
                    ToastUtil.showLongToast(storePath)
                }, { t: Throwable? ->
                    ToastUtil.showLongToast(t?.message)
                })
        }
    }

    /**
     * 创建v的位图
     */
    fun createViewBitmap(v: View?): Bitmap? {
        // A null view gives a null bitmap instead of an exception.
        if (v == null) {
            return null
        }
        // createBitmap throws if width or height is zero, for example before the view has been
        // laid out.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        //利用bitmap生成画布
        val canvas = Canvas(bitmap)
        //把view中的内容绘制在画布上
        canvas.drawColor(Color.TRANSPARENT)
        // The view draws onto a transparent ARGB_8888 bitmap, so any area it leaves unpainted
        // stays transparent.
        v.draw(canvas)
        return bitmap
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    private fun copyFile(oldPath: String, newPath: String) {
        try {
            val oldFile = File(oldPath)

            // A missing source file returns silently without creating the target file, and the
            // caller carries on as if the copy worked.
            if (!oldFile.exists()) {
                return
            } else {
                FileInputStream(oldPath).use { inStream ->
                FileOutputStream(newPath).use { fs ->
                val buffer = ByteArray(1444)
                var byteread = 0
                // read returns -1 at end of stream. Each write passes only the count just read, so
                // a 3000-byte file is written in chunks of 1444, 1444 and 112.
                while (inStream.read(buffer).also { byteread = it } != -1) { //读入到缓冲区
                    fs.write(buffer, 0, byteread)
                }
                }
                }
            }
        } catch (e: Exception) {
            // Copy failures are printed here and then passed on to the caller.
            e.printStackTrace()
            // Rethrowing lets saveImageAndGetPathObservable turn the failure into onError.
            throw e
        }
    }

}
