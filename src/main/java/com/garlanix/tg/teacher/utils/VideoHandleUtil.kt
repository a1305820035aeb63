/*
 * Shrinks a video and reports which file the caller should use. transCode reads the source's
 * width, height and bit rate, picks a smaller size and half the bit rate, and runs VideoProcessor
 * on an IO thread while the activity shows a loading dialog. On the main thread it then calls back
 * with the transcoded path and 1 when the output is smaller, or the source path and 2 otherwise.
 * Outputs go to a ShortVideo folder under the app's external movies directory, which
 * deleteTransCodeVideo empties.
 */
package com.garlanix.tg.teacher.utils

import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import com.blankj.utilcode.util.ToastUtils
import com.hw.videoprocessor.VideoProcessor
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.tencent.bugly.Bugly
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import timber.log.Timber

class VideoHandleUtil {
    companion object {

        var VIDEO_STORAGE_DIR =
            Bugly.applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                .toString() + "/ShortVideo/"

        @JvmStatic
        fun deleteTransCodeVideo() {

            com.blankj.utilcode.util.FileUtils.deleteAllInDir(VIDEO_STORAGE_DIR)
        }

        fun getTempMovieDir(): File {

            val fileDir = File(VIDEO_STORAGE_DIR)

            fileDir.mkdirs()

            return fileDir
        }

        @JvmStatic
        public fun transCode(
            activity: BaseActivity?,
            filepath: String,
            callable: (f: String, type: Int) -> Unit
        ) {
            // Here the callback runs at once on the calling thread, with no dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//5.0以下 不压缩
                callable(filepath, 2)
                return
            }

            val tempDir = getTempMovieDir()

            // The output keeps the source's file name, so two sources with the same name write to
            // the same path.
            val temp =
                File(tempDir, com.blankj.utilcode.util.FileUtils.getFileName(filepath))
            val compressedFile = temp.absolutePath
            val retriever = MediaMetadataRetriever()
            val originWidth: Int
            val originHeight: Int
            val originBitRate: Int
            // A missing metadata value makes !! throw; the retriever is still released, but the
            // exception reaches the caller before any dialog or callback.
            try {
                retriever.setDataSource(filepath)

                originWidth =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                        .toInt()
                originHeight =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                        .toInt()
                originBitRate =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toInt()
            } finally {
                retriever.release()
            }

            var bitrate: Int
            var height = originHeight
            var width = originWidth
            // Width is capped by tiers and height scaled with integer division to keep the ratio:
            // 3840x2160 becomes 1920x1080, while 1280x720 lands in the second tier as 1080x607
            // (777600/1280 truncated). A width of exactly 1920 becomes 1080. Widths up to 720 keep
            // their size.
            when {
                originWidth > 1920 -> {
                    width = 1920
                    height = width * originHeight / originWidth
                    bitrate = originBitRate / 2
                }
                originWidth > 1080 -> {
                    width = 1080
                    height = width * originHeight / originWidth
                    bitrate = originBitRate / 2
                }
                originWidth > 720 -> {
                    width = 720
                    height = width * originHeight / originWidth
                    bitrate = originBitRate / 2
                }
                else -> {
                    bitrate = originBitRate / 2
                }
            }

            activity?.showLoadingDialog("视频转码中")
            val observable = Observable.create { emitter ->
                VideoProcessor.processor(Bugly.applicationContext)
                    .input(filepath).output(compressedFile)
                    .outWidth(width).outHeight(height).bitrate(bitrate).process()


                // Emits once after process() returns; an exception thrown by process() goes to the
                // error handler instead.
                emitter.onNext(true)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe({
                activity?.dismissLoadingDialog()
                //体积变小了，用转码后文件
                if (com.blankj.utilcode.util.FileUtils.getLength(compressedFile) < com.blankj.utilcode.util.FileUtils.getLength(filepath)) {
                    Timber.e("体积变小，用转码后文件：${com.blankj.utilcode.util.FileUtils.getSize(filepath)},${com.blankj.utilcode.util.FileUtils.getSize(compressedFile)}")
                    callable(compressedFile, 1)
                } else {
                    Timber.e("体积没变小，用源文件：${com.blankj.utilcode.util.FileUtils.getSize(filepath)},${com.blankj.utilcode.util.FileUtils.getSize(compressedFile)}")
                    callable(filepath, 2)
                    FileUtils.deleteFile(compressedFile)
                }

            }, {
                // On failure the caller still receives the source path with type 2.
                activity?.dismissLoadingDialog()
                ToastUtils.showLong("开始转码失败！")
                Timber.e("开始转码失败:" + it.message)
                callable(filepath, 2)
            })
        }


    }
}
