/*
 * Compresses local images with Luban and hands the resulting paths or files to caller callbacks,
 * while showing a loading dialog during the work. Paths starting with "http" are treated as remote
 * and returned unchanged. The single-path method is reused by the size-limited method, which
 * re-encodes by quality only if the Luban output is still too large. Every public method stores
 * the caller's context in a shared weak reference, so the dialog helpers always use the context of
 * the most recent call. Show and dismiss share one dialog reference and are expected to be called
 * in pairs on the main thread.
 */
package com.garlanix.tg.teacher.utils

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog
import com.garlanix.tg.teacher.widget.dialog.DialogFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

object ImageCompressionUtil {

    /**
     * Held weakly so that keeping this object does not stop the caller's context from being
     * garbage-collected; it is overwritten by each compression call.
     */
    private var mContextWeakReference: WeakReference<Context>? = null
    /**
     * Points only at the most recently created loading dialog, which is the one that
     * dismissLoadingDialog acts on.
     */
    var mDialogWeakReference: WeakReference<LoadingDialog>? = null

    /**
     * 单个压缩
     */
    @JvmStatic
    fun lubanCompression(context: Context, path: String, function: (String) -> Unit) {
        // Stored before any early return, so later dialog calls use this context even when nothing
        // is compressed.
        mContextWeakReference = WeakReference(context)

        // An empty path returns without ever invoking the callback.
        if (StringUtils.isEmpty(path))
            return

        // Remote paths skip compression and no dialog is shown.
        if (path.startsWith("http")) {
            function(path)
            return
        }
        // Files under the 100 KB ignoreBy threshold are not recompressed, and non-image files are
        // excluded by the filter.
        Luban.with(context)
            .load(path)
            .ignoreBy(100)
            .filter { imageFile -> ImageUtils.isImage(imageFile) }
            .setCompressListener(object : OnCompressListener {
                override fun onError(e: Throwable) {
                    //发生异常
                    Timber.e("压缩出错：${e.message}")
                    dismissLoadingDialog()
                    // On failure the caller still receives the original, uncompressed path.
                    function(path)
                }

                override fun onStart() {
                    showLoadingDialog("")
                }

                override fun onSuccess(file: File) {
                    //压缩成功
                    Timber.e("压缩成功")
                    // If the output is not yet recognized as an image, delivery waits one second
                    // on a timer and then runs on the main thread.
                    if (ImageUtils.isImage(file)) {
                        dismissLoadingDialog()
                        function(file.absolutePath)
                    } else {
                        Observable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                dismissLoadingDialog()
                                function(file.absolutePath)
                            }
                    }

                }
            })
            .launch()
    }

    /**
     * 多个压缩
     */
    @JvmStatic
    fun lubanCompression(context: Context, list: MutableList<String>, result: (List<String>) -> Unit) {
        mContextWeakReference = WeakReference(context)
        // An empty list returns without calling result.
        if (list.isEmpty())
            return
        val serverFilter = list.filter { it.startsWith("http") }
        val localFilter = list.filter { !it.startsWith("http") }
        val mutableList = mutableListOf<String>()

        // When every entry is remote, the list is returned as-is and no dialog is shown.
        if (list.size == serverFilter?.size) {
            result(serverFilter)
            return
        }

        // Subscribing from a Main-dispatcher coroutine makes doOnSubscribe, and so
        // showLoadingDialog, run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            Observable.just(localFilter)
                .subscribeOn(Schedulers.io())

                .map { t ->
                    Luban.with(context)
                        .load(t)
                        .ignoreBy(100)
                        .filter { imageFile -> ImageUtils.isImage(imageFile) && !imageFile.startsWith("http") }
                        .get()
                }
                .doOnSubscribe {
                    Timber.e("开始压缩")
                    showLoadingDialog("开始压缩")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ files ->
                    Timber.e("压缩成功")
                    dismissLoadingDialog()
                    //压缩成功后调用，返回压缩后的图片文件
                    val urlList = mutableListOf<String>()
                    files.forEach { file -> urlList.add(file.absolutePath) }
                    if (!ListUtils.isEmpty(urlList)) {
                        mutableList.addAll(urlList)
                    }
                    if (!ListUtils.isEmpty(serverFilter)) {
                        mutableList.addAll(serverFilter)
                    }
                    result(mutableList)
                }, {
                    //发生异常
                    Timber.e("压缩出错")
                    // On error the dialog is closed, but result is never called.
                    dismissLoadingDialog()
                })

        }
    }

    /**
     * 允许的最大尺寸
     */
    fun lubanCompressMaxByte(context: Context, path: String, maxByteSize: Long, function: (File) -> Unit) {

        lubanCompression(context, path) { s ->
            val file = FileUtils.getFileByPath(s)
            // The quality pass runs only when the Luban output still exceeds maxByteSize.
            if (file.length() > maxByteSize) {
                Observable.create(Observable.OnSubscribe<File> { subscriber ->
                    //通过压缩质量来获得更小的图片
                    val compressedBitmap = ImageUtils.compressByQuality(ImageUtils.getBitmap(file), maxByteSize)
                    // Output goes to externalCacheDir/jzg/ and takes the original path's file
                    // name, so inputs with the same name overwrite each other.
                    val desDir = context.externalCacheDir?.path + "/jzg/"
                    val desFileName = desDir + FileUtils.getFileName(path!!)
                    val desFile = File(desDir)
                    if (!desFile.exists()) {
                        // mkdir creates only the last directory level.
                        desFile.mkdir()
                    }
                    val f = File(desFileName!!)
                    val bais = ByteArrayInputStream(compressedBitmap)
                    val fos = FileOutputStream(f)
                    try {
                        // Copies the encoded bytes in 1444-byte chunks until read returns -1.
                        val buffer = ByteArray(1444)
                        var len: Int
                        //把压缩后的数据写入文件
                        len = bais.read(buffer)
                        while (len != -1) {
                            fos.write(buffer, 0, len)
                            len = bais.read(buffer)
                        }
                    } finally {
                        // Closing in finally releases the file even when a write throws.
                        fos.close()
                    }
                    bais.close()
                    subscriber.onNext(f)

                }).subscribeOn(Schedulers.io())
                    .doOnSubscribe { showLoadingDialog("") }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Action1<File?> {
                        override fun call(f: File?) {
                            //已压缩到指定大小的文件
                            dismissLoadingDialog()
                            function(f!!)
                        }
                    }, object : Action1<Throwable?> {
                        // On failure only a toast appears and the dialog closes; function is not
                        // called.
                        override fun call(throwable: Throwable?) {
                            //压缩或写入文件出错
                            ToastUtil.showLongToast(throwable?.message)
                            dismissLoadingDialog()
                        }
                    })
            } else {
                // Output already within the limit is passed on directly, without a second dialog.
                function(file)
            }
        }
    }

    fun showLoadingDialog(msg: String?) {
        // Each call creates a new dialog and replaces the reference, so an earlier dialog can no
        // longer be reached by dismissLoadingDialog.
        mDialogWeakReference = WeakReference(DialogFactory.getLoadingDialog(mContextWeakReference?.get()))
        mDialogWeakReference?.let {
            val loadingDialog = it.get()
            loadingDialog?.let {
                // The dialog is shown only while its context's activity is still alive, which
                // avoids showing it over a finished activity.
                if (ActivityUtils.isActivityAlive(loadingDialog.context)) {
                    loadingDialog.setMessage(msg)
                    if (!loadingDialog.isShowing) {
                        loadingDialog.show()
                    }
                }
            }
        }
    }

    fun dismissLoadingDialog() {
        mDialogWeakReference?.get()?.apply {
            if (ActivityUtils.isActivityAlive(context) && isShowing) {
                dismiss()
            }
        }
    }
}
