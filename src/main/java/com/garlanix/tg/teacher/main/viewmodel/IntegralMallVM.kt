/*
 * Loads points-mall data from MainRepository and hands it back as LiveData. getData runs three
 * repository requests at once and either merges them into one IntergralMallCombine or reports the
 * first failure. getQueryList fetches only the product page. Each call returns a new LiveData that
 * is filled later, so callers must observe the object they get back.
 */
package com.garlanix.tg.teacher.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.main.bean.IntegralBean
import com.garlanix.tg.teacher.main.bean.IntergralMallCombine
import com.garlanix.tg.teacher.main.bean.PointAdDetailBean
import com.garlanix.tg.teacher.main.bean.QueryListBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.utils.ToastUtil

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *  积分商城数据源
 */
class IntegralMallVM(app: Application) : BaseViewModel(app) {

    /**
     * Created on first use, then shared by both loaders.
     */
    val repository by lazy { MainRepository() }

    fun getData(page: String?,pageSize: String?): MutableLiveData<ComponentResponseBean<IntergralMallCombine>> {
        val data = MutableLiveData<ComponentResponseBean<IntergralMallCombine>>()
        viewModelScope.launch {
            // The three async blocks start together, so the requests overlap; awaiting them in
            // turn still waits for all three before any result is checked.
            val deferredIntegral = async { repository.getIntegral() }
            val deferredAd = async { repository.getPointAdDetail() }
            val deferredProductList = async { repository.getQueryList(page,pageSize) }

            val integral = deferredIntegral.await()
            val ad = deferredAd.await()
            val productList = deferredProductList.await()
            // first failed response, if any
            val componentResponseBean =
                listOf(integral, ad, productList).find { !it.isSuccess }

            // The list order decides which error wins: if both the ad and the product requests
            // fail, the ad's error is posted and toasted.
            componentResponseBean?.let {
                data.value = ComponentResponseBean(false, it.e)
                ToastUtil.showLongToast(it.e?.message)
                return@launch
            }

            // Reached only when all three succeeded, so each result is cast to its expected type.
            val combine = IntergralMallCombine(
                integral.result as IntegralBean,
                ad.result as PointAdDetailBean,
                productList.result as HttpPager<QueryListBean>
            )
            data.value = ComponentResponseBean(true, combine)
        }

        return data
    }

    fun getQueryList(page: String?,pageSize: String?): MutableLiveData<ComponentResponseBean<HttpPager<QueryListBean>>> {
        val data = MutableLiveData<ComponentResponseBean<HttpPager<QueryListBean>>>()
        viewModelScope.launch {
            // The repository response passes through unchanged, failures included, with no toast.
            data.value = repository.getQueryList(page,pageSize)
        }

        return data
    }


}
