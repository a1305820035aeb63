/*
 * Uploads the content of an UploadNewModel through a shared Qiniu UploadManager and turns the
 * SDK's completion callback into a suspending result. sdkUpload reads the file path or bitmap into
 * bytes and puts them under the model's uploadId as key. It then resumes with a
 * ComponentResponseBean that holds either the same model, now with uploadUrl set, or an exception.
 * The progress and cancellation hooks given to the SDK do nothing, so the SDK is never asked to
 * stop an upload.
 */
package com.garlanix.tg.teacher.upload.uploadNew

import android.graphics.Bitmap

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.utils.FaceLogger
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import timber.log.Timber

object ReposityUpload {
    /**
     * Created on the first sdkUpload call and reused by every later call.
     */
    private var mUploadManager: UploadManager? = null
    /**
     * Prefix joined with uploadId to build the uploadUrl that is stored after a successful upload.
     */
    const val STORAGE_IMAGE_HOST: String = "http://images.example/"

    //在 UpProgressHandler 的 progress 接口中
    private val NO_OP_PROGRESS = UpProgressHandler { key, percent ->
    }

    // 在 UpCancellationSignal 的 isCancelled 接口中
    private val NEVER_CANCELLED = UpCancellationSignal { false }

    suspend fun sdkUpload(
        uploadToken: String?,
        model: UploadNewModel
    ): ComponentResponseBean<UploadNewModel> {
        return suspendCancellableCoroutine { continuation ->
            if (mUploadManager == null) {
                mUploadManager = com.garlanix.tg.teacher.upload.UploadManager.newQiniuManager()
            }
            // Stays null when localFile is neither a String nor a Bitmap, including when it is
            // null, and the null is still passed to put.
            var bs: ByteArray? = null
            if (model.localFile is String) {
                // A String is treated as a file path, and the whole file is read into memory.
                bs = FileIOUtils.readFile2BytesByChannel(model.localFile as String)
            } else if (model.localFile is Bitmap) {
                var bitmap = model.localFile as Bitmap
                // A Bitmap is converted to bytes in memory.
                bs = ImageUtils.bitmap2Bytes(bitmap)
            }
            // The key is model.uploadId, which the secondary UploadNewModel constructors fill with
            // a UUID but the no-arg constructor leaves null.
            mUploadManager!!.put(
                bs,
                model.uploadId,
                uploadToken,
                object : UpCompletionHandler {
                    override fun complete(
                        key: String,
                        info: ResponseInfo?,
                        response: JSONObject?
                    ) {
                        FaceLogger.d("uploadRealTask finish")
                        // A null info is reported as a failure, so every path through the callback
                        // still resumes the continuation.
                        if (info == null) {
                            //未知错误异常
                            continuation.resume(
                                ComponentResponseBean(
                                    false,
                                    Exception("未知错误异常")
                                )
                            )
                            return

                        }
                        if (info.isOK) {
                            Timber.e(
                                ("上传图片成功：" +
                                        "uploadId:" + model.uploadId) + ",key:" + key + ",info:" + info + ",response:" + response
                            )
                            //设置上传url
                            model.uploadUrl = STORAGE_IMAGE_HOST + model.uploadId
                            // The caller gets back the mutated model itself, so for uploadId "abc"
                            // it can read uploadUrl as STORAGE_IMAGE_HOST + "abc".
                            continuation.resume(ComponentResponseBean(true, model))
                        } else {
                            Timber.e(
                                ("上传图片失败：" +
                                        "uploadId:" + model.uploadId) + ",key:" + key + ",info:" + info + ",response:" + response
                            )
                            // The JSON response body, when present, becomes the exception message;
                            // otherwise the SDK's error text is used.
                            val exception = response?.toString()?.run {
                                Exception(response.toString())
                            } ?: Exception(info?.error)
                            //上传失败
                            continuation.resume(ComponentResponseBean(false, exception))
                        }
                    }
                },
                UploadOptions(
                    hashMapOf(), null, false,
                    NO_OP_PROGRESS, NEVER_CANCELLED
                )
            )
            continuation.invokeOnCancellation {
                // Only logged; the running upload is not stopped
                Timber.e("Call cancelled!")
            }
        }

    }
}
