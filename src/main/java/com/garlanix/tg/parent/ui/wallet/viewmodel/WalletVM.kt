/*
 * Sends wallet requests and exposes each outcome as LiveData. Each call creates its own
 * MutableLiveData and subscribes through RxUtil's scheduler transformer. Success sets a
 * ComponentResponseBean holding true and the payload, and failure sets one holding false and the
 * Throwable. The object is returned before the request finishes, so callers must observe it rather
 * than read it at once. setValue is used, and LiveData only allows that on the main thread.
 */
package com.garlanix.tg.parent.ui.wallet.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.main.fragment.MineFragment
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 钱包VM
 */

class WalletVM(application: Application) : BaseViewModel(application) {
    val repository  : MainRepository by lazy { MainRepository() }

    /**
     * 身份证识别上传
     */
    fun uploadIdCard(file: File,idCardSide: String?): MutableLiveData<ComponentResponseBean<IdCardIdentifyModel>> {
        // The file is sent with the generic multipart/form-data media type, not a specific image
        // type.
        val mRequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val inFileName = file.name
        // A null idCardSide is sent as an empty string. The file part keeps the file's own name.
        val param = MultipartBody.Builder()
            .addFormDataPart("idCardSide", idCardSide ?: "")
            .addFormDataPart("idcardFile", inFileName, mRequestBody)
            .setType(MultipartBody.FORM)
            .build()
        val result = MutableLiveData<ComponentResponseBean<IdCardIdentifyModel>>()
        ServiceGenerager.createWalletApi().idCardIdentifyUpload(param)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<Result<IdCardIdentifyModel>>(){
                    override fun onFailed(e: Throwable) {
                        result.setValue(ComponentResponseBean(false, e))
                    }

                    override fun onSucceed(t: Result<IdCardIdentifyModel>?) {
                        // A null Result still counts as success, so observers can receive true
                        // with a null model.
                        result.setValue(ComponentResponseBean(true, t?.result))
                    }

                })
        // Its value stays unset until onFailed or onSucceed runs.
        return result
    }

    /**
     * 判断是否已经开通钱包
     */
    @SuppressLint("CheckResult")
    fun isOpenWallet(): MutableLiveData<ComponentResponseBean<ArrayList<Any>>> {
        val result = MutableLiveData<ComponentResponseBean<ArrayList<Any>>>()
        ServiceGenerager.createWalletApi()
                .walletType()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<Result<ArrayList<Any>>>() {
                    override fun onFailed(e: Throwable) {
                        result.setValue(ComponentResponseBean(false, e))
                    }

                    override fun onSucceed(t: Result<ArrayList<Any>>) {
                        // The static flag is cleared before publishing, so observers already see
                        // it as false. Failure leaves the flag unchanged.
                        MineFragment.isClickOpenWalletPage = false
                        result.setValue(ComponentResponseBean(true, t.result))
                    }
                })
        return result
    }
}
