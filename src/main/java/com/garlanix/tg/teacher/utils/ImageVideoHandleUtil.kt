/*
 * Keeps short-video files under the app's external Movies folder: it builds timestamped record
 * paths, clears the record folder, reads a video's duration and formats it as a clock string, and
 * shrinks wide videos with the Qiniu transcoder. The path strings live in mutable companion fields
 * shared by every method. transCode reads the source's size and bitrate, picks a target width,
 * then starts an asynchronous transcode. On success its listener passes whichever file is smaller
 * to the caller's callback on the UI thread. The loading dialog shown when the job starts is
 * dismissed on success, failure and cancel alike.
 */
package com.garlanix.tg.teacher.utils

import android.media.MediaMetadataRetriever
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import java.io.File
import timber.log.Timber

class ImageVideoHandleUtil {
    companion object {

        /**
         * Record files and the captured frame path live here, and deleteTransCodeVideo clears it;
         * transcoded output goes to VIDEO_STORAGE_DIR2 instead.
         */
        var VIDEO_STORAGE_DIR =
            TeacherApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                .toString() + "/ShortVideo/"

        var VIDEO_STORAGE_DIR2 =
            TeacherApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                .toString() + "/ShortVideo2/"

        /**
         * The timestamp is taken once, when the companion is initialized, so every read returns
         * the same path until the field is reassigned.
         */
        var CAPTURED_FRAME_FILE_PATH =
            VIDEO_STORAGE_DIR + "captured_frame_" + System.currentTimeMillis() + ".jpg"

        /**
         * 删除 VIDEO_STORAGE_DIR 目录
         */
        @JvmStatic
        fun deleteTransCodeVideo() {
            // Only VIDEO_STORAGE_DIR is cleared; transcoded copies in VIDEO_STORAGE_DIR2 are left
            // in place.
            FileUtils.deleteAllInDir(VIDEO_STORAGE_DIR)
        }

        /**
         * 生成视频路径
         */
        @JvmStatic
        fun getRecordFilePath(): String {
            // The millisecond timestamp gives each call its own name, except for two calls within
            // the same millisecond.
            return VIDEO_STORAGE_DIR + "record_" + System.currentTimeMillis() + ".mp4"
        }

        /**
         * 获取视频时长（毫秒）
         */
        @JvmStatic
        fun getVideoDuration(mUri: String): Int {
            // Stays 0 when the source can't be opened, has no duration entry, or the value fails
            // to parse; such errors are logged, not thrown.
            var timeInMilliseconds = 0
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(mUri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                    timeInMilliseconds = Integer.parseInt(it)
                }
            } catch (e: Exception) {
                Timber.e("视频时长：${e.message}")
            } finally {
                // Runs on both the success and exception paths, so the retriever is released
                // either way.
                retriever.release()
            }
            return timeInMilliseconds
        }

        @JvmStatic
        fun getVideoDurationDesc(url: String): String {
            // Integer division drops the milliseconds. For example, 3725400 ms becomes 3725 s,
            // which is 1 h with 125 s left over, giving "01:02:05"; 65000 ms gives "01:05" because
            // the hour part is left out when it is zero.
            var tatol = getVideoDuration(url) / 1000
            val hour = tatol / 3600
            tatol = tatol % 3600
            val min = tatol / 60
            val sec = tatol % 60
            return if (hour > 0) String.format("%02d:%02d:%02d", hour, min, sec)
            else String.format("%02d:%02d", min, sec)
        }

        @JvmStatic
        fun transCode(activity: BaseActivity, filepath: String, callable: (String) -> Unit) {
            val fileName = FileUtils.getFileName(filepath)
            // The output keeps the source file name, so transcoding two sources with the same name
            // writes to the same target path.
            val saveFilePath = VIDEO_STORAGE_DIR2 + fileName
            val transcoder = PLShortVideoTranscoder(
                TeacherApplication.getContext(), filepath, saveFilePath
            )
            // The width, height and bitrate are read and the media file released before any
            // transcoding; the source bitrate is reused as the target bitrate.
            val mediaFile = PLMediaFile(filepath)
            val width = mediaFile.videoWidth
            val height = mediaFile.videoHeight
            val VIDEO_BITRATE = mediaFile.videoBitrate
            mediaFile.release()
            // These starting values are replaced in both branches that go on to transcode.
            var VIDEO_WIDTH = 1080
            var VIDEO_HEIGHT = 1280

            transcoder.setMaxFrameRate(25)
            transcoder.setBitrateMode(PLVideoEncodeSetting.BitrateMode.BITRATE_PRIORITY)


            // Height keeps the source aspect ratio, e.g. 1920x1080 becomes 1080x607.
            if (width > 1080) {
                VIDEO_WIDTH = 1080
                VIDEO_HEIGHT = (1080 * height) / width
            } else if (width > 720) {
                VIDEO_WIDTH = 720
                VIDEO_HEIGHT = (720 * height) / width
            } else {
                // Sources 720 wide or narrower are handed back at once, without starting the
                // transcoder or showing the dialog.
                callable.invoke(filepath)
                return
            }

            // Returns whether the job started; the listener callbacks come later.
            val startResult = transcoder.transcode(
                VIDEO_WIDTH,
                VIDEO_HEIGHT,
                VIDEO_BITRATE,
                object : PLVideoSaveListener {

                    override fun onSaveVideoSuccess(path: String?) {
                        Timber.e("转码成功：$path")
                        activity.runOnUiThread {
                            activity.dismissLoadingDialog()
                            // Compares byte lengths and keeps the smaller file; if the sizes are
                            // equal, the source is used.
                            if (FileUtils.getLength(path) < FileUtils.getLength(filepath)) {
                                Timber.e(
                                    "体积变小，用转码后文件：${
                                        FileUtils.getSize(
                                            filepath
                                        )
                                    },${FileUtils.getSize(path)}"
                                )
                                // A null path skips the callback entirely.
                                path?.let { callable.invoke(it) }
                            } else {
                                Timber.e(
                                    "体积没变小，用源文件：${
                                        FileUtils.getSize(
                                            filepath
                                        )
                                    },${FileUtils.getSize(path)}"
                                )
                                callable.invoke(filepath)
                            }
                        }
                    }

                    override fun onProgressUpdate(percentage: Float) {
                        Timber.e("转码进度：${(100 * percentage)}")
                    }

                    // On failure, and likewise on cancel, the caller's callback is never invoked;
                    // only the dialog is dismissed.
                    override fun onSaveVideoFailed(errorCode: Int) {
                        ToastUtil.showLongToast("转码失败")
                        Timber.e("转码失败：$errorCode")
                        activity.runOnUiThread {
                            activity.dismissLoadingDialog()
                        }
                    }

                    override fun onSaveVideoCanceled() {
                        Timber.e("转码取消：")
                        activity.runOnUiThread {
                            activity.dismissLoadingDialog()
                        }
                    }

                })
            // The dialog is shown only when the job started, so a failed start leaves no dialog
            // open and calls no callback.
            if (startResult) {
                activity.showLoadingDialog("视频转码中")
            } else {
                ToastUtil.showLongToast("开始转码失败！")
            }
        }

    }

    interface IImage {
        fun getListFile(listFile: MutableList<out File>)
    }
}
