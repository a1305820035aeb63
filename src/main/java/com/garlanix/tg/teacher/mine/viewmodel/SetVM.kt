package com.garlanix.tg.teacher.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch

class SetVM   (app: Application) : BaseViewModel(app) {
    val repository: MainRepository by lazy {
        MainRepository()
    }
    fun getAddress( ): MutableLiveData<ComponentResponseBean<HttpPager<Any>>> {
        val liveData: MutableLiveData<ComponentResponseBean<HttpPager<Any>>> = MutableLiveData()
        viewModelScope.launch {
            liveData.value = repository.getAddress( "1","10")
        }
        return liveData
    }
}
