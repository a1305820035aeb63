package com.garlanix.tg.teacher.notice

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingLoadMoretFragment
import com.garlanix.tg.teacher.databinding.FragmentNoticeBinding
import com.garlanix.tg.teacher.dynamic.activity.LikeAndReplyActivity
import com.garlanix.tg.teacher.dynamic.bean.HomeMessageEvent
import com.garlanix.tg.teacher.dynamic.model.EventStatusBean
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.http.utils.LogUtils
import com.garlanix.tg.teacher.main.viewmodel.NoticeVM
import com.garlanix.tg.teacher.utils.RouteParseUtils
import io.flutter.embedding.android.FlutterFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoticeFragment : BaseBindingLoadMoretFragment<NoticeVM, FragmentNoticeBinding>() {
    private val layoutId: Int = R.layout.fragment_notice
    val mIvLikeRedDot: ImageView by lazy {
        bindingView.ivLikeRedDot
    }
    val mIvReplyRedDot: ImageView by lazy {
        bindingView.ivReplyRedDot
    }

    companion object {
        @JvmStatic
        fun getInstance(): NoticeFragment {
            return NoticeFragment()
        }
    }

    val mAdapter: NoticeAdapter by lazy {
        NoticeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position] as PushConversation
                val url = item.contentUrl
                return@setOnItemClickListener if (item.title?.contains("周星", ignoreCase = false) == true) {
                    EventBus.getDefault().post(HomeMessageEvent())
                } else if (!StringUtils.isEmpty(url) && url!!.contains("/index.html#/attendance/detail", false)) {
                    //老师跳转详情
                    val map: MutableMap<String, String> = HashMap()
                    val parts = url.split("=".toRegex()).toTypedArray()
                    map["id"] = parts[1]
                    val param = TGFlutterActivity.getParam("/classDetails", map)
                    startActivity(FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(param).build(requireContext()))

                } else if (!StringUtils.isEmpty(url) && url!!.contains("/index.html#/attendance/dispose", false)) {
                    val map: MutableMap<String, String> = HashMap()
                    val data = url.split("=".toRegex()).toTypedArray()
                    map["leaveId"] = data.get(1)
                    val param = TGFlutterActivity.getParam("/leaveManage", map)
                    startActivity(FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(param).build(requireContext()))

                } else {
                    if (!StringUtils.isEmpty(item.contentUrl)) {
                        RouteParseUtils.getTargetIntent(activity, item.contentUrl)?.let {
                            startActivity(it)
                        } ?: LogUtils.warnInfo("通知跳转失败，Intent为空")
                    } else {
                        LogUtils.warnInfo("通知跳转失败，url为空")
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override val adapter: BaseQuickAdapter<*, *>
        get() = mAdapter

    override fun initEventAndData() {
        super.initEventAndData()
        onViewClicked()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun isCanLoadX(): Boolean {
        return !mHasLoadOnceX
    }

    override fun loadNext(mCurrentPage: Int) = with(viewModel) {
        getData("31", mCurrentPage, pageSize).observe(this@NoticeFragment) { t ->
            onLoadingSucceed(t.isSuccess, t.result?.paramsMessage, RequestErrorFactory.createRequestError(t.e))
            if (t.isSuccess) {
                NoticeSharePreUtils.clear(context)
                dealUnreadNumber(t.result?.paramsUnreadNum)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun onViewClicked() {
        arrayListOf(R.id.rl_like, R.id.rl_reply).forEach {
            bindingView.root.findViewById<View>(
                it,
            ).setOnClickListener {
                when (it.id) {
                    R.id.rl_like -> {
                        if (mIvReplyRedDot.visibility == View.GONE) {
                            EventBus.getDefault().post(ClearNoticeBean())
                        }
                        //点赞
                        val intent = LikeAndReplyActivity.getIntent(requireContext(), "点赞")
                        startActivity(intent)
                        mIvLikeRedDot.visibility = View.GONE
                    }

                    R.id.rl_reply -> {
                        if (mIvLikeRedDot.visibility == View.GONE) {
                            EventBus.getDefault().post(ClearNoticeBean())
                        }
                        //回复
                        val intent = LikeAndReplyActivity.getIntent(requireContext(), "回复")
                        startActivity(intent)
                        mIvReplyRedDot.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun dealUnreadNumber(data: UnreadNumberBean?) {
        data?.let {
            mIvLikeRedDot.visibility = if (it.like > 0) View.VISIBLE else View.GONE
            mIvReplyRedDot.visibility = if (it.comment > 0) View.VISIBLE else View.GONE
            //本地清空
            if (it.like <= 0 && it.comment <= 0) {
                EventBus.getDefault().post(ClearNoticeBean());
            } else {
                if (it.studentJob > 0) {
                    EventBus.getDefault().post(NoTiceBean(true));
                } else {
                    EventBus.getDefault().post(NoTiceBean(false));
                }
            }
        } ?: kotlin.run {
            mIvLikeRedDot.visibility = View.GONE
            mIvReplyRedDot.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventStatusBean) {
        LogUtils.debugInfo("notice status:" + bean.status + "     show:" + bean.isShow)
        // 32 toggles the like dot, 33 the reply dot
        when (bean.status) {
            32 -> {
                mIvLikeRedDot.visibility = if (bean.isShow) View.VISIBLE else View.GONE
            }

            33 -> {
                mIvReplyRedDot.visibility = if (bean.isShow) View.VISIBLE else View.GONE
            }
        }
    }


}
