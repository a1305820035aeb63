/*
 * Starts the conversation-page request and the unread-count request together and merges their
 * replies into one NoticeCombine, delivered through a LiveData created per call.
 */
package com.garlanix.tg.teacher.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.main.bean.NoticeCombine
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *  通知中心数据源: one page of messages plus the like/reply unread counts
 */
class NoticeVM(app: Application) : BaseViewModel(app) {

    val repository by lazy { MainRepository() }

    /**
     * The page decides success; a failed unread-count request only leaves paramsUnreadNum null.
     */
    fun getData(buzzType: String, page: Int, pageSize: Int): MutableLiveData<ComponentResponseBean<NoticeCombine>> {
        // A new LiveData on every call, so each caller observes only the reply to its own request.
        val data = MutableLiveData<ComponentResponseBean<NoticeCombine>>()
        viewModelScope.launch {
            // Both async blocks are started before either is awaited, so the two requests run at
            // the same time; both belong to viewModelScope and stop when the ViewModel is cleared.
            val deferredMessage = async { repository.getConversationList(buzzType, page, pageSize) }
            val deferredUnread = async { repository.getUnreadNumber() }
            val message = deferredMessage.await()
            val unread = deferredUnread.await()
            if (!message.isSuccess) {
                data.value = ComponentResponseBean(false, message.e)
                return@launch
            }
            // On success the unread part is used only if its own request succeeded.
            data.value = ComponentResponseBean(true, NoticeCombine(message.result, if (unread.isSuccess) unread.result else null))
        }
        return data
    }
}
