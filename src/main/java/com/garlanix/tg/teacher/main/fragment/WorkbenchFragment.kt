/*
 * Builds the teacher workbench screen: an ad banner, a list of feature entries and a
 * teaching-group list, all filled from a single combined response. load fetches the data through
 * WorkBenchVM and spreads its parts over the banner, WorkBenchAdapter, JSZAdapter, shared
 * preferences and an EventBus event. The first successful load also starts a chain of highlight
 * guides that buildGuide shows one after another. Taps on list entries go to Flutter course pages
 * or to checkLive, which picks a live-streaming screen from a server flag. Both showGuide and
 * checkLive read the teacher that load stores in UserLoginManager.
 */
package com.garlanix.tg.teacher.main.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.binioter.guideview.GuideBuilder
import com.garlanix.tg.common.utils.ScreenUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.databinding.FragmentWorkbenchBinding
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.http.model.AdListModle
import com.garlanix.tg.teacher.main.adapter.JSZAdapter
import com.garlanix.tg.teacher.main.adapter.WorkBenchAdapter
import com.garlanix.tg.teacher.main.adapter.banner.ImageAdapter
import com.garlanix.tg.teacher.main.bean.JszWordTableBean
import com.garlanix.tg.teacher.main.bean.WorkBenchCombineBean
import com.garlanix.tg.teacher.main.viewmodel.WorkBenchVM
import com.garlanix.tg.teacher.notice.WorkbeanchBean
import com.garlanix.tg.teacher.ui.live.activity.CreateLiveActivity
import com.garlanix.tg.teacher.ui.live.activity.LiveHistoryActivity
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.PreferencesUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.widget.GuideViewWorkbench
import com.youth.banner.indicator.CircleIndicator
import io.flutter.embedding.android.FlutterFragmentActivity
import org.greenrobot.eventbus.EventBus

class WorkbenchFragment : BaseBindingFragment<WorkBenchVM, FragmentWorkbenchBinding>() {
    /**
     * Read once when the fragment is constructed and used only to size the banner.
     */
    private val screenWidth = ScreenUtils.getScreenWidth()

    private val mAdapter = WorkBenchAdapter()
    override fun getLayoutId(): Int {
        return R.layout.fragment_workbench
    }

    /**
     * Per-instance flag, so the guide is scheduled at most once for each fragment object even if
     * load runs again; the persistent MySpUtils flag decides whether it actually appears.
     */
    private var onceShowGuide = true

    override fun isCanLoadX(): Boolean {
        return true
    }


    /**
     * The banner stays hidden in experience mode or when the ad list is null or empty; otherwise
     * it gets rounded corners, a height from the screen width and a fresh ImageAdapter on every
     * call.
     */
    private fun initAdList(adListModles: List<AdListModle>?) {
        val isEmpty = ListUtils.isEmpty(adListModles)
        bindingView.apply {
            if (MySpUtils.isExperience()) {
                banner.visibility = View.GONE
            } else {
                if (isEmpty) {
                    banner.visibility = View.GONE
                } else {
                    banner.visibility = View.VISIBLE
                    // 设置圆角
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Clipping to a rounded outline is the only rounding used, so on devices
                        // below Lollipop the banner keeps square corners.
                        banner.outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(view: View, outline: Outline) {
                                outline.setRoundRect(0, 0, view.width, view.height, 24f)
                            }
                        }
                        banner.clipToOutline = true
                    }
                    val layoutParams = banner.layoutParams as LinearLayout.LayoutParams
                    // Keeps a 690:276 aspect ratio with integer division, e.g. screenWidth 1080
                    // gives 1080 * 276 / 690 = 432 pixels.
                    layoutParams.height = (screenWidth * 276) / 690
                    banner.layoutParams = layoutParams
                    banner.setAdapter(ImageAdapter(adListModles))
                        .setIndicator(CircleIndicator(context))
                }
            }
        }
    }

    /**
     * Each call asks the view model for a new LiveData and observes it with the fragment as owner.
     * A failed response goes to onLoadingFailure, and a successful one with a null result only
     * clears the loading state.
     */
    override fun load() {
        showLoadingDialog("")
        val data = viewModel.getData()
        data.observe(this) { response: Any? ->
            val worBenchCombineBean: ComponentResponseBean<WorkBenchCombineBean> =
                response as ComponentResponseBean<WorkBenchCombineBean>
            dismissLoadingDialog()
            if (worBenchCombineBean.isSuccess) {
                onLoadingComplete()
                val result = worBenchCombineBean.result
                if (result != null) {
                    val adListModles = result.paramAd?.adList
                    val teacherListBean = result.paramTeacherInfo?.teacherList

                    initAdList(adListModles)

                    if (!ListUtils.isEmpty(teacherListBean)) {
                        //获取到老师列表后，存在老师
                        val instance = UserLoginManager.getInstance()
                        // Only the first teacher of the list is kept; an empty or null list leaves
                        // the previously stored teacher unchanged.
                        instance.teacherListBean = teacherListBean!![0]
                    }
                    if (onceShowGuide) {
                        onceShowGuide = false
                        // Posting to the list defers the guide until the pending layout pass, so
                        // the adapter rows it highlights have views.
                        bindingView.rvWorkbench.post { showGuide() }
                    }
                    // Each present section updates its adapter field and then refreshes the whole
                    // adapter, so one response can refresh it up to three times.
                    result.paramRenewCount?.let {
                        val renewCount = it.toInt()
                        mAdapter.renewCount = renewCount
                        mAdapter.refreshAll()
                    }
                    // 工作台数字接口
                    result.paramWorkbenchNum?.let {
                        mAdapter.workbenchNumBean = it
                        val p = PreferencesUtils(context, "WORKBENCH")
                        // Stores the unread total as a string, e.g. totalCount 5 is saved as "5".
                        p.putValue("WORKBENCHNUM", "" + it.totalCount)
                        mAdapter.refreshAll()
                        //设置整个工作台未读个数
                        EventBus.getDefault().post(WorkbeanchBean(it.totalCount))
                    }
                    // 工作台临时班级
                    result.paramTempClass?.let {
                        // A cast failure here throws if the field holds anything but a Boolean.
                        mAdapter.mIsDisplayTempClass = it as Boolean
                        mAdapter.refreshAll()
                    }
                    // 教研组
                    if(result.paramsJSZ!=null){
                        if(result.paramsJSZ!=null&&result.paramsJSZ!!.size>0){
                            bindingView.llJsz.visibility=View.VISIBLE
                            if(result.paramsJSZ!=null){
                                // With the same non-zero count, only rows whose cover URL changed
                                // are swapped in place, e.g. 3 cached and 3 new rows with a
                                // different cover only at index 1 replace just row 1. Any count
                                // change rebuilds the whole list.
                                if(mAdapterJSZ.itemCount>0 &&mAdapterJSZ.itemCount==result.paramsJSZ!!.size){
                                    for (i in result.paramsJSZ!!.indices) {
                                        val qualityProductCoverUrl =
                                            (mAdapterJSZ.getItem(i) as JszWordTableBean).qualityProductCoverUrl
                                        if (qualityProductCoverUrl != result.paramsJSZ!![i].qualityProductCoverUrl) {
                                            mAdapterJSZ.remove(i)
                                            mAdapterJSZ.add(i, result.paramsJSZ!![i])
                                        }
                                    }
                                }else{
                                    mAdapterJSZ.clear()
                                    mAdapterJSZ.addItems(result.paramsJSZ)
                                }
                            }else{
                                bindingView.llJsz.visibility=View.GONE
                            }

                        }else{
                            bindingView.llJsz.visibility=View.GONE
                        }
                    }
                }
            } else {
                val throwable = worBenchCombineBean.e
                onLoadingFailure(RequestErrorFactory.createRequestError(throwable))
            }
        }
    }

    /**
     * 初始化工作台列表及点击跳转
     */
    private fun initRecyclerview() {
        // Routing depends on substrings of the tapped name: "课程安排" with "督导或者助教" opens the
        // supervisor course route, "课程安排" with "老师" opens the teacher course route, any other
        // "课程安排" name does nothing, and every other name runs checkLive.
        mAdapter.mIClickName = { name: String ->
            if (name.contains("课程安排")) {
                if (name.contains("督导或者助教")) {
                    // Each tap builds a new Flutter engine intent whose initial route comes from
                    // TGFlutterActivity.getParam.
                    var param = TGFlutterActivity.getParam("/superviseEverydayCourse");
                    startActivity(
                        FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                            .initialRoute(param).build(requireActivity())
                    )
                } else
                    if (name.contains("老师")) {
                        var param = TGFlutterActivity.getParam("/teacherEverydayCourse");
                        startActivity(
                            FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(param).build(requireActivity())
                        )
                    }
            } else {
                checkLive()
            }
        }
        bindingView.rvWorkbench.layoutManager = LinearLayoutManager(context)
        bindingView.rvWorkbench.adapter = mAdapter
        // 添加底部view
        val view:View? = layoutInflater.inflate(R.layout.layout_task_tetail_bottom, null, false)

        // The footer is appended under the entries as an adapter footer, not as a separate view.
        mAdapter.addFooterView(view!!)
    }

    override fun initEventAndData() {
        initRecyclerview()
        bindingView.rvJsz.adapter = mAdapterJSZ
    }

    /**
     * Skipped in experience mode or once the guide has been marked as shown. Teachers whose
     * roleType is not 3 get three guides on rows 0, 1 and 2, each started from the previous one's
     * dismissal. Role 3 gets a single guide on row 0.
     */
    private fun showGuide() {
        if (MySpUtils.isExperience()) {
            return
        }
        if (MySpUtils.isShowWorkbenchGuide()) {
            return
        }
        Log.d("引导","显示")
        if (UserLoginManager.getInstance().teacherListBean.roleType != 3) {
            buildGuide(0, "常用功能整合，使用更方便", "我知道了(1/3)"){
                buildGuide(
                    1,
                    "以上功能轻松解决老师的日常工作哟",
                    "我知道了(2/3)"
                ){
                    buildGuide(2,"班级管理，老师减负的得力助手",
                        "我知道了(3/3)"){
                        // After the last guide the scroll view returns to the top, undoing the
                        // scrolling that buildGuide did.
                        bindingView.nsWorkbench.scrollTo(0,0)
                    }
                }
            }
        } else {
            buildGuide(0, "督导可通过统计数据随时掌控班级情况", "我知道了"){}
        }
        // The flag is saved as soon as the first guide is started, so leaving midway through the
        // sequence does not show it again.
        MySpUtils.setShowWorkbenchGuide(true)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 检查自己是否需要开启直播
     */
    fun checkLive() {
        showLoadingDialog("")
        val data: LiveData<*> =
            viewModel!!.checkLive(UserLoginManager.getInstance().teacherListBean.id.toLong())
        data.observe(this) { it ->
            val openLiveBean = it as ComponentResponseBean<Boolean>
            if (openLiveBean.isSuccess) {
                dismissLoadingDialog()
                val result = openLiveBean.result as Boolean
                if (!result) {
                    // 没有开启过直播，进入创建直播
                    startActivity(Intent(activity, CreateLiveActivity::class.java))
                } else {
                    // 老师开启过直播
                    startActivity(Intent(activity, LiveHistoryActivity::class.java))
                }
            } else {
                dismissLoadingDialog()
                val throwable: Throwable? = openLiveBean.e
                ToastUtil.showLongToast(throwable?.message)
            }
        }
    }


    /**
     * Highlights the ll_work_bench view of the adapter row at index. It assumes the fragment's
     * context is an Activity.
     */
    fun buildGuide(index: Int, tips: String, knowText: String,clickListener:()->Unit) {
        val viewByPosition = mAdapter.getViewByPosition(index, R.id.ll_work_bench)
        val activity =context as Activity
        val guideViewWorkbench = GuideViewWorkbench(activity, viewByPosition)

        val bottomRightLocation = guideViewWorkbench.getBottomRightLocation(viewByPosition)
        // A positive value is used as the vertical scroll offset of the scroll view, so the
        // highlighted row is scrolled into place before the guide appears.
        val visiblHeight = guideViewWorkbench.viewVisible(bottomRightLocation[1])
        if(visiblHeight>0){
            bindingView.nsWorkbench.scrollTo(0,visiblHeight)
        }

        val builder = guideViewWorkbench.guideBuilder()
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener{

            override fun onShown() {
            }

            // Dismissal, not showing, triggers clickListener, which is how showGuide chains the
            // next guide.
            override fun onDismiss() {
                clickListener()
            }
        })

        val createGuide = guideViewWorkbench.createGuide(builder, tips, knowText)


        createGuide.show((context as Activity))
    }


    /**
     * As a property initializer it is created with the fragment, so it already exists when
     * initEventAndData attaches it and load fills it.
     */
    private var mAdapterJSZ: JSZAdapter = JSZAdapter()
}
