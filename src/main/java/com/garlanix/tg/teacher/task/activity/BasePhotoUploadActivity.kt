/*
 * Uploads the image entries of mListUploadPhoto through the shared UploadManager, shows progress
 * in an UploadDialog, and calls submit() once every image has succeeded. showUploadDialog builds
 * the dialog, attaches the listener, then either requests a token or starts the uploads. The
 * listener callbacks update each bean's taskId, isUpload and upUrl, and isUploadFinish adds
 * successes to mUploadErrorLength to decide when the batch is over. initEventAndData must run
 * first, because upload and showUploadDialog dereference mUploadManager with !!. Subclasses
 * override submit to act on the uploaded URLs.
 */
package com.garlanix.tg.teacher.task.activity

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean
import com.garlanix.tg.teacher.Workbench.dialog.UploadDialog
import com.garlanix.tg.teacher.base.activity.BaseLoadingActivity
import com.garlanix.tg.teacher.mvp.BasePresenter
import com.garlanix.tg.teacher.task.utils.ReadFileX5Util
import com.garlanix.tg.teacher.upload.IUploadListener
import com.garlanix.tg.teacher.upload.UploadManager
import com.garlanix.tg.teacher.upload.UploadModel
import com.garlanix.tg.teacher.upload.UploadStatus
import timber.log.Timber
import java.util.UUID

abstract class BasePhotoUploadActivity<T:BasePresenter<*>> : BaseLoadingActivity<T>() {

    private var uploadDialog: UploadDialog? = null
    private var mUploadManager: UploadManager? = null
    /**
     * Counts failures in the current batch so isUploadFinish can treat failed items as finished;
     * it is reset to 0 only when uploads start in showUploadDialog.
     */
    private var mUploadErrorLength = 0

    //上传图片的数组
    val mListUploadPhoto = ArrayList<UploadPhotoBean>()

    open fun submit(){

    }

    /**
     * 上传文件的监听
     */
    private fun initUploadManager() {
        val listener: IUploadListener = object : IUploadListener {
            override fun onProgressChange(taskId: String, progress: Int) {}
            override fun onFailure(taskId: String, throwable: Throwable) {
                // The matching bean gets its taskId cleared and isUpload set to false, so a later
                // showUploadDialog call sends it again through upload().
                mUploadErrorLength++
                Timber.e("上传失败")
                val filterUpload = mListUploadPhoto.filter {
                    it.type == UploadPhotoBean.TYPE_IMAGE
                }
                filterUpload.forEach {
                    if (StringUtils.equals(it.taskId,taskId)){
                        it.taskId = ""
                        it.isUpload = false
                    }
                }
                isUploadFinish(filterUpload)
            }

            override fun onSuccess(taskId: String, url: Any) {
                dismissLoadingDialog()
                val filterUpload = mListUploadPhoto.filter {
                    it.type == UploadPhotoBean.TYPE_IMAGE
                }
                filterUpload.forEach {
                    if (StringUtils.equals(it.taskId,taskId)){
                        it.isUpload = true
                        it.upUrl = url.toString()
                    }
                }

                isUploadFinish(filterUpload)
            }
        }
        mUploadManager?.setUploadListener(listener)
    }

    private fun isUploadFinish(filterList: List<UploadPhotoBean>) {
        val filterUpload = filterList.filter {
            it.isUpload
        }
        // The batch is finished when successes plus failures equal the image count; e.g. 3 images,
        // 2 done, 1 failed gives 3 == 2+1, and because 3 != 2 the dialog switches to type 2
        // instead of submitting.
        if (filterList.size == filterUpload.size+mUploadErrorLength){
            if (filterList.size == filterUpload.size){
                Timber.e("添加成功")
                uploadDialog?.dismiss()
                submit()

            }else{
                uploadDialog?.setType(2)
            }
        }

        // Progress is refreshed on every callback, including the one that ends the batch.
        uploadDialog?.setProgressCurrent(filterUpload.size)
    }


    fun dismissDialog() {
        if (uploadDialog != null) {
            uploadDialog!!.dismiss()
            uploadDialog = null
        }
    }
    override fun initEventAndData() {
        super.initEventAndData()
        mUploadManager = UploadManager.getInstance()
    }
    /**
     * 展示上传的数量
     */
    open fun showUploadDialog() {
        //上传图片的数组
        val filterUpload = mListUploadPhoto.filter {
            it.type == UploadPhotoBean.TYPE_IMAGE
        }
        //已经上传成功的数量
        val filterUploadSuccess = filterUpload.filter {
            it.isUpload
        }
        // dismissDialog sets the field to null, so the null check below is always true and a fresh
        // dialog is built with the current totals on each call.
        dismissDialog()
        if (uploadDialog == null) {
            uploadDialog = UploadDialog(mContext, filterUpload.size, filterUploadSuccess.size, true)
            uploadDialog!!.setOkOnclickListener(object : UploadDialog.OnOkClickListener {
                override fun onOkClick() {
                    submit()
                }

                override fun onCancel() {
                    mUploadManager?.release()
                }
            })
        }
        // The listener is attached before any upload is queued, so callbacks for this batch reach
        // this activity.
        initUploadManager()
        if (!uploadDialog!!.isShowing){
            uploadDialog!!.show()
        }
        // Without a token only the token request is made here, and no file upload starts in this
        // call.
        if (mUploadManager!!.isTokenEmpty) {
            mUploadManager!!.getUploadToken()
        } else {
            mUploadErrorLength = 0
            // Loops over every photo; upload() skips non-image entries and ones already uploaded,
            // so only pending images are sent.
            for (i in mListUploadPhoto.indices) {
                upload(mListUploadPhoto[i])
            }
        }
    }

    fun upload(bean: UploadPhotoBean) {
        if (!bean.isUpload && bean.type == UploadPhotoBean.TYPE_IMAGE) {
            // The id is a random UUID followed by the file extension, e.g. "<uuid>.jpg"; the
            // listener finds the bean for a callback by comparing against this id.
            val taskId = "${UUID.randomUUID()}.${FileUtils.getFileExtension(bean.url)}"
            bean.taskId = taskId
            val model = UploadModel()
            model.setUploadId(taskId)
            model.setFilePath(bean.url)
            model.setStatus(UploadStatus.PREPARE)
            mUploadManager!!.upload(model)
        }
    }

    override fun onDestroy() {
        ReadFileX5Util.release()
        super.onDestroy()
        mUploadManager?.release()
        dismissDialog()
    }
}
