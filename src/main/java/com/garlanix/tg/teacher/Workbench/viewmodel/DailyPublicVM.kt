/*
 * Uploads a video in two stages and reports the outcome to an IUploadListener keyed by
 * model.uploadId. getVideoUploadToken fetches an UploadVideoToken from the home API and passes it
 * to uploadRealTask. uploadRealTask creates the shared Qiniu UploadManager on first use, then runs
 * uploadImg, which decodes a Bitmap from the video path with Glide and uploads its bytes as a
 * thumbnail. The video file itself is put only after the thumbnail upload succeeds. Failures in
 * the token request or the thumbnail step are shown as a long toast and reported with an empty
 * Throwable.
 */
package com.garlanix.tg.teacher.Workbench.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.upload.IUploadListener
import com.garlanix.tg.teacher.upload.UploadModel
import com.garlanix.tg.teacher.upload.UploadVideoToken
import com.garlanix.tg.teacher.utils.ToastUtil
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class DailyPublicVM(application: Application) : BaseViewModel(application) {
    /**
     * Created on the first uploadRealTask call and reused afterwards; both the thumbnail and the
     * video upload go through it, and while it is null their put calls do nothing.
     */
    private var mUploadManager: UploadManager? = null

    val STORAGE_VIDEO_HOST = "https://video-storage.example/"
    val liveData = MutableLiveData<UploadVideoToken>()

    /**
     * Emits one empty string and completes when the thumbnail upload reports isOK. A Glide load
     * failure, a null ResponseInfo or a non-OK response ends it with onError instead. Work is
     * subscribed on the io scheduler and results are delivered on the main thread.
     */
    private fun uploadImg(uploadVideoToken: UploadVideoToken, model: UploadModel): Observable<String> {
        return Observable.create<String> {
                if (TextUtils.isEmpty(model.filePath)) {
                    it.onError(Exception("请检查视频路径"))
                    Timber.e("请检查视频路径")
                }
                // Glide decodes the file at model.filePath into a Bitmap and calls back
                // asynchronously on either onLoadFailed or onResourceReady.
                Glide.with(TeacherApplication.getContext()).asBitmap().load(model.filePath).into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        it.onError(Exception("获取视频第一帧失败"))
                        Timber.e("获取视频第一帧失败")
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Uploads the bitmap bytes under the file-name part of
                        // uploadVideoToken.thumb, using the same token as the video. For example,
                        // a thumb of "a/b/c.jpg" gives the key "c.jpg".
                        mUploadManager?.put(ImageUtils.bitmap2Bytes(resource),
                                FileUtils.getFileName(uploadVideoToken.thumb),
                                uploadVideoToken.token,
                                { key, info, response ->
                                    if (info != null) {
                                        if (info.isOK) {
                                            it.onNext("")
                                            it.onCompleted()
                                        } else {
                                            it.onError(Exception("上传视频第一帧失败"))
                                            Timber.e("上传视频第一帧失败")
                                        }
                                    } else {
                                        it.onError(Exception("上传视频第一帧失败"))
                                        Timber.e("上传视频第一帧失败")
                                    }
                                }, UploadOptions(hashMapOf(),
                                null, false, { s, v -> }, null)
                        )
                    }
                })
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The video file is put only from the thumbnail Observable's onNext, so when the thumbnail
     * stage fails the video is never uploaded.
     */
    private fun uploadRealTask(uploadVideoToken: UploadVideoToken, model: UploadModel, uploadListener: IUploadListener) {
        if (mUploadManager == null) {
            mUploadManager = com.garlanix.tg.teacher.upload.UploadManager.newQiniuManager()
        }
        val observable = uploadImg(uploadVideoToken, model)
        observable.subscribe(
                {
                    // Uploads the file at model.filePath under the token's key. Progress arrives
                    // as a fraction and is scaled to an integer percent, so 0.42 is reported as
                    // 42.
                    mUploadManager?.put(model.filePath,
                            uploadVideoToken.key,
                            uploadVideoToken.token,
                            { key, info, response ->
                                if (info != null) {
                                    if (info.isOK) {
                                        uploadListener.onSuccess(model.uploadId, uploadVideoToken)
                                    } else {
                                        // For a non-OK result, the response text becomes the
                                        // failure message when a response exists; otherwise the
                                        // message is empty.
                                        response?.let {
                                            uploadListener.onFailure(model.uploadId, Throwable(response.toString()))
                                        }?: let {
                                            uploadListener.onFailure(model.uploadId, Throwable(""))
                                        }
                                    }
                                } else {
                                    uploadListener.onFailure(model.uploadId, Throwable(""))
                                }
                            }, UploadOptions(hashMapOf(),
                            null,
                            false,
                            { s, percent -> uploadListener.onProgressChange(model.uploadId, (percent * 100).toInt()) },
                            null))
                }, {
            // Error branch of the thumbnail stage: the message is only toasted, and the listener
            // gets an empty Throwable rather than the original error.
            ToastUtil.showLongToast(it.message)
            uploadListener.onFailure(model.uploadId, Throwable(""))
        })
    }

    /**
     * Entry point for an upload. It obtains a fresh token and then starts uploadRealTask, so every
     * call runs the whole thumbnail-then-video sequence again.
     */
    fun getVideoUploadToken(model : UploadModel, uploadListener: IUploadListener) {
        ServiceGenerager.createHomeApi()
            .videoUploadToken
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<HttpResult<UploadVideoToken>?>() {
                override fun onSucceed(response: HttpResult<UploadVideoToken>?) {
                    val uploadToken = response?.result
                    // The !! makes a non-null result a precondition; if the response or its result
                    // is null, this throws instead of reporting a failure.
                    uploadRealTask(uploadToken!!, model, uploadListener)
                }

                override fun onFailed(e: Throwable) {
                    ToastUtil.showLongToast(e.message)
                    uploadListener.onFailure(model.uploadId, Throwable(""))
                }
            })
    }
}
