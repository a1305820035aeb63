/*
 * Uploads files one after another through the SDK, caching a shared upload token and the scope of
 * the latest upload run in this singleton. uploadArr launches in the owner's lifecycleScope,
 * fetches a token first when none is cached, then runs a flow whose upstream uploads on the IO
 * dispatcher. Each result reaches the callback as it arrives. The first failed result cancels the
 * run and clears the token, so the next call fetches a fresh one.
 */
package com.garlanix.tg.teacher.upload.uploadNew

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garlanix.tg.common.utils.StringUtils
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

object UploadUtil {
    val repository: MainRepository by lazy { MainRepository() }
    var mUploadToken: String? = null
    /**
     * Only the scope of the most recent launch is kept, and weakly, so it never keeps a finished
     * lifecycle's scope alive.
     */
    private var mCoroutineScope: WeakReference<CoroutineScope>? = null

    /**
     * 上传token是否为空
     */
    fun isTokenEmpty(): Boolean {
        return StringUtils.isEmpty(mUploadToken)
    }

    /**
     * 结束协程
     */
    fun release() {
        // Cancels only the latest started run; earlier runs keep going, and nothing happens if the
        // referent was already collected.
        mCoroutineScope?.get()?.cancel()
    }

    /**
     * 单个文件上传
     */
    fun upload(context: LifecycleOwner, model: UploadNewModel, callBack: (data: ComponentResponseBean<UploadNewModel>) -> Unit) {
        uploadArr(context, arrayListOf(model), callBack)
    }

    /**
     * 上传多个文件
     */
    fun uploadArr(context: LifecycleOwner, list: List<UploadNewModel>, callBack: (data: ComponentResponseBean<UploadNewModel>) -> Unit) {
        context.lifecycleScope.launch {
            // Each new call overwrites this, so concurrent runs cannot all be released.
            mCoroutineScope = WeakReference(this)
            //如果没有token就去获取
            if (isTokenEmpty()) {
                val bean = repository.getUploadToken()
                if (bean.isSuccess) {
                    mUploadToken = bean.result
                } else {
                    // A token failure reports once and uploads nothing.
                    callBack.invoke(ComponentResponseBean(false, Exception(bean.e?.message)))
                    return@launch
                }
            }
            //开始上传文件
            flow {
                for (i in list.indices) {
                    Timber.e("准备上传emit${i}：${list[i]}")
                    val bean = ReposityUpload.sdkUpload(mUploadToken, list[i])
                    Timber.e("上传完成emit${i}：${bean}")
                    //每一个环节的处理将通过下游收集流处, collect 收集到的数据
                    emit(bean)
                }
            }.onStart {
                // 1.流的开始
                println("==>onStart")
            }.onCompletion {
                // 4.流的完成
                println("==>onCompletion: $it")
            }.flowOn(Dispatchers.IO).collect { bean ->
                println("collect: $bean")
                // flowOn moves only the upstream to IO, so the callback runs in the
                // lifecycleScope's context.
                callBack.invoke(bean)
                if (!bean.isSuccess) {
                    //如果失败了就取消协程
                    cancel()
                    // Cancellation only takes effect at the next suspension, so this line still
                    // runs.
                    mUploadToken = null
                }
            }
        }
    }

}
