/*
 * Uploads a local video and a cover image to Qiniu storage. upload runs in the owner's
 * lifecycleScope and fetches an upload token from the repository, storing it in mUploadToken. It
 * then uploads a bitmap of the file decoded by Glide as the cover through sdkUploadCover, and only
 * if that succeeds uploads the video file through sdkUpload. callBack gets the first failure or
 * the final video result. Both suspend functions lazily create and share one UploadManager,
 * turning its completion callback into a resumed coroutine.
 */
package com.garlanix.tg.teacher.upload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlanix.tg.common.utils.StringUtils
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.ImageVideoRepository
import com.garlanix.tg.teacher.upload.model.UploadVideoModel
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

object VideoUploadUtil {
    val repository: ImageVideoRepository by lazy { ImageVideoRepository() }

    /**
     * Holds only the coroutine of the latest upload call, since each call overwrites it, so
     * release cancels just that one.
     */
    private var mCoroutineScope: WeakReference<CoroutineScope>? = null

    //是否获取上传token，如果为空，重新获取
    fun isTokenEmpty() = StringUtils.isTrimEmpty(mUploadToken?.token)

    //释放资源
    fun release() {
        mCoroutineScope?.get()?.cancel()
    }

    /**
     * Token from the latest successful token request; its key, token, videoUrl and thumb drive
     * both put calls.
     */
    var mUploadToken: UploadVideoToken? = null
    private var mUploadManager: UploadManager? = null

    suspend fun sdkUpload(
            token: UploadVideoToken?,
            model: UploadVideoModel
    ) = suspendCancellableCoroutine<ComponentResponseBean<UploadVideoModel>> { con ->
        if (mUploadManager == null) {
            mUploadManager = com.garlanix.tg.teacher.upload.UploadManager.newQiniuManager()
        }
        FileUtils.getFileExtension(model.localFile)
        // Stores the file under the token's key; on success the token's videoUrl and thumb are
        // copied into the model so the caller gets the remote addresses. A failure carries the
        // response text, or info.error when the response is null. The options give a no-op
        // progress handler and a cancellation signal that always returns false.
        mUploadManager!!.put(model.localFile, token?.key, token?.token, { _, info, response ->
            if (info != null) {
                if (info.isOK) {
                    model.uploadUrl = token?.videoUrl
                    model.uploadThumb = token?.thumb
                    con.resume(ComponentResponseBean(true, model))
                } else {
                    con.resume(ComponentResponseBean(false, Exception(response?.toString() ?: info.error)))
                }
            } else {
                con.resume(ComponentResponseBean(false, Exception("未知错误异常")))
            }
        }, UploadOptions(hashMapOf(), null, false, UpProgressHandler { _, _ -> }, UpCancellationSignal { false }))
    }

    suspend fun sdkUploadCover(
            token: UploadVideoToken?,
            model: UploadVideoModel
    ) = suspendCancellableCoroutine<ComponentResponseBean<UploadVideoModel>> { con ->
        if (mUploadManager == null) {
            mUploadManager = com.garlanix.tg.teacher.upload.UploadManager.newQiniuManager()
        }

        // Glide loads the local file as a bitmap, a single frame when the file is a video, and the
        // upload starts only once that bitmap is ready.
        Glide.with(TeacherApplication.getContext())
                .asBitmap()
                .load(model.localFile)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The cover is named by the file-name part of the token's thumb path;
                        // success resumes with a null result because the model needs nothing back
                        // from it.
                        mUploadManager!!.put(
                                ImageUtils.bitmap2Bytes(resource),
                                FileUtils.getFileName(token?.thumb),
                                token?.token,
                                { _, info, response ->
                                    if (info != null) {
                                        if (info.isOK) {
                                            con.resume(ComponentResponseBean(true, null))
                                        } else {
                                            con.resume(ComponentResponseBean(false, Exception(response?.toString() ?: info.error)))
                                        }
                                    } else {
                                        con.resume(ComponentResponseBean(false, Exception("未知错误异常")))
                                    }

                                }, UploadOptions(hashMapOf(), null, false, UpProgressHandler { _, _ -> }, UpCancellationSignal { false }))
                    }

                    // Resuming here on a failed load keeps the suspended caller from waiting
                    // forever.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        con.resume(ComponentResponseBean(false, Exception("获取视频第一帧失败")))
                    }
                })
    }

    fun upload(context: LifecycleOwner?, model: UploadVideoModel, callBack: (ComponentResponseBean<UploadVideoModel>) -> Unit) {
        // With a null owner nothing is launched and callBack is never invoked.
        context?.lifecycleScope?.launch {
            mCoroutineScope = WeakReference(this)
            val videoToken = repository.getVideoUploadToken()
            // A failed token request is reported with its message and no upload is tried.
            if (!videoToken.isSuccess) {
                callBack.invoke(ComponentResponseBean(false, Exception(videoToken.e?.message)))
                return@launch
            }
            mUploadToken = videoToken.result
            Timber.e("视频第一帧开始上传")
            val cover = sdkUploadCover(mUploadToken, model)

            Timber.e("视频第一帧上传结束${cover.isSuccess}")
            // A failed cover upload ends the flow before the video is sent, and the cover's own
            // result goes to callBack.
            if (!cover.isSuccess) {
                callBack.invoke(cover)
                return@launch
            }

            val callback = sdkUpload(mUploadToken, model)
            Timber.e("视频上传结束${callback.isSuccess}:${callback.result}")
            callBack.invoke(callback)
        }
    }
}
