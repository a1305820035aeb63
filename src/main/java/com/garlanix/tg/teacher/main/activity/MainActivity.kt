/*
 * Hosts the app's main tabbed screen: a ViewPager2 of fragments tied to a TabLayout, whose page
 * set depends on whether the user is in experience mode. On create it registers for EventBus
 * events and asks MainVM to renew the login token. Unless that request ends in a token refresh or
 * a logout, afterRenewalToken runs next: it shows the exchange prompt, builds the pages through
 * exchangeDialog and records an install or upgrade statistic. Later EventBus events toggle the
 * notice badge, set tab counts, switch pages or rerun that whole setup. startExchange leaves
 * experience mode and routes to the next screen based on the returned login data.
 */
package com.garlanix.tg.teacher.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.dynamic.bean.HomeMessageEvent
import com.garlanix.tg.teacher.http.utils.LogUtils
import com.garlanix.tg.teacher.main.adapter.MainPagerAdapter
import com.garlanix.tg.teacher.main.bean.RefreshAllBean
import com.garlanix.tg.teacher.main.bean.TaskRefBean
import com.garlanix.tg.teacher.main.fragment.IntegralSystemFragment
import com.garlanix.tg.teacher.main.fragment.MineFragment
import com.garlanix.tg.teacher.main.fragment.TaskFragment
import com.garlanix.tg.teacher.main.fragment.WorkbenchFragment
import com.garlanix.tg.teacher.main.viewmodel.MainVM
import com.garlanix.tg.teacher.notice.ClearNoticeBean
import com.garlanix.tg.teacher.notice.NoTiceBean
import com.garlanix.tg.teacher.notice.NoticeFragment
import com.garlanix.tg.teacher.notice.WorkbeanchBean
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity
import com.garlanix.tg.teacher.ui.experienceVersion.activity.SubmitInfoSuccessActivity
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil
import com.garlanix.tg.teacher.ui.experienceVersion.widget.ExperienceExchangeDialog
import com.garlanix.tg.teacher.ui.login.LoginActivity
import com.garlanix.tg.teacher.utils.DataString
import com.garlanix.tg.teacher.utils.FakeDB
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.MMKVHelper
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.PreferencesUtils
import com.garlanix.tg.teacher.utils.RefreshTokenUtils
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.StatisticsManagerUtil
import com.garlanix.tg.teacher.utils.ToastUtil
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description : 首页
 */
class MainActivity : BaseMainActivity(), OnAddressPickedListener {

    /**
     * Members here are shared by every MainActivity instance, so mIndex keeps the last requested
     * page across instances.
     */
    companion object {

        const val INDEX_2 = 2

        /**
         * Page index to open, set from the "index" extra in onCreate and onNewIntent and applied
         * only when it is below the page count.
         */
        private var mIndex = 0

        /**
         * Builds an explicit intent for this activity; context must not be null, since the !!
         * throws otherwise.
         */
        @JvmStatic
        fun getIntent(context: Context?): Intent {
            val intent = Intent()
            intent.setClass(context!!, MainActivity::class.java)
            return intent
        }

        /**
         * Adds the "index" extra that onCreate and onNewIntent read to choose the page;
         * getIntent(ctx, INDEX_2) asks for the third page.
         */
        @JvmStatic
        fun getIntent(context: Context?, index: Int): Intent {
            val intent = getIntent(context)
            intent.putExtra("index", index)
            return intent
        }
    }


    /**
     * Lazily taken from bindingView, so these must not be read before the base class has set up
     * the binding.
     */
    val mTabLayout: TabLayout by lazy { bindingView.tabLayout }
    val mViewPager: ViewPager2 by lazy { bindingView.viewPager }
    val mLlExperience: LinearLayout by lazy { bindingView.llExperience }
    val mViewExperience: View by lazy { bindingView.lineExperience }

    /**
     * Refilled on each initViewPager call in page order: task, workbench, then integral and notice
     * only outside experience mode, then mine, giving five pages normally and three in experience
     * mode.
     */
    private val fragmentList = mutableListOf<Fragment>()

    private var mAdapter: MainPagerAdapter? = null

    /**
     * Can run many times, once per afterRenewalToken call; the adapter, mediator and tab listener
     * are created only on the first call, while later calls just refill the list and reapply
     * mIndex.
     */
    private fun initViewPager() {
        val firstSetup = mAdapter == null
        fragmentList.clear()
        fragmentList.add(TaskFragment())
        fragmentList.add(WorkbenchFragment())
        if (!MySpUtils.isExperience()) {
            fragmentList.add(IntegralSystemFragment())
            fragmentList.add(NoticeFragment.getInstance())
        }
        fragmentList.add(MineFragment())
        if (mAdapter == null) {
            mAdapter = MainPagerAdapter(this, fragmentList)
            mViewPager.overScrollMode
            // Keeps every page alive off screen so switching tabs does not recreate fragments.
            mViewPager.offscreenPageLimit = fragmentList.size
            mViewPager.adapter = mAdapter
            // The empty configure block leaves tab content to setTabView, which must run after
            // attach has created the tabs.
            TabLayoutMediator(mTabLayout, mViewPager, true, false){_,_ ->}.attach()
            mAdapter?.setTabView(layoutInflater, mTabLayout)
            // Swiping is turned off, so pages change only through the tabs or code.
            mViewPager.isUserInputEnabled = false
        }
        // The bound check matters because an index such as 3 is valid with five pages but not with
        // the three of experience mode.
        if (mIndex < fragmentList.size) mViewPager.setCurrentItem(mIndex, false)


        // 客户端自己切换色彩模式
        if (firstSetup) mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // On the first tab the window turns grayscale (saturation 0) when the "changeColor"
            // preference stores "1" under "color", otherwise full color; any other tab restores
            // saturation 1.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0) {
                    var paint = Paint()
                    var matrix = ColorMatrix()
                    var strColor = PreferencesUtils(applicationContext, "changeColor").getValueString("color")
                    if (strColor.equals("1")) {
                        matrix.setSaturation(0F)
                    } else {
                        matrix.setSaturation(1F)
                    }
                    paint.colorFilter = ColorMatrixColorFilter(matrix)
                    // Drawing the decor view through a hardware layer with this paint makes the
                    // color filter cover every view in the window.
                    window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                } else {
                    var paint = Paint()
                    var matrix = ColorMatrix()
                    matrix.setSaturation(1F)
                    paint.colorFilter = ColorMatrixColorFilter(matrix)
                    window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        });

    }

    /**
     * Runs after renewalToken settles, and again on each RefreshAllBean event.
     */
    override fun afterRenewalToken() {
        super.afterRenewalToken()
        // A null integral count shows as 0 on the tab labeled by home_tab3.
        exchangeDialog()
        (viewModel as MainVM).liveDataIntegral.observe(this, Observer { msgCount ->
            mAdapter?.updateMsgCount(StringUtils.getString(R.string.home_tab3), msgCount ?: 0)
        })


        // The stored version key decides the statistic: empty means first install or cleared data,
        // a lower stored value means an upgrade, and an equal or higher one posts nothing.
        if (UserLoginManager.getInstance().isLogin) {
            //第一步：判断上次存储版本的版本号跟现在版本号是否一致，1.首次安装或者用户清除app数据，2，app升级
            if (!StringUtils.isEmpty(FakeDB.getInstance().getFromDB("jtg_teacher_app_version"))) {
                //2，app升级
                val oldVersion = FakeDB.getInstance().getFromDB("jtg_teacher_app_version")
                //如果新版本大于旧版本
                if (compareVersion("2.67.3", oldVersion!!) > 0) {
                    // Saving the current version first means the upgrade event is posted once per
                    // upgrade.
                    FakeDB.getInstance().save2DB("jtg_teacher_app_version", "2.67.3")
                    StatisticsManagerUtil.Builder("app_insatll_or_update,teacher," + "升级版本:从版本v" + oldVersion + ",升到v" + "2.67.3")
                            .build()!!.post(false)
                } else {
                    Log.d("tag", "同版本不埋点")
                }
            } else {
                //1.首次安装或者用户清除app数据
                FakeDB.getInstance().save2DB("jtg_teacher_app_version", "2.67.3")
                StatisticsManagerUtil.Builder("app_insatll_or_update,teacher,首次安装或用户清除app数据")
                        .build()!!.post(false)
            }
        }
    }

    /**
     * Compares dot-separated versions part by part and returns the first nonzero difference;
     * missing or non-numeric parts count as 0. Example: "2.67.3" against "2.60.10" gives 67 - 60 =
     * 7, so positive means a is newer; "2.67" against "2.67.0" gives 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = (x.getOrNull(i)?.toIntOrNull() ?: 0) - (y.getOrNull(i)?.toIntOrNull() ?: 0)
            if (d != 0) return d
        }
        return 0
    }

    /**
     * 兑换弹出框
     */
    fun exchangeDialog() {
        // In experience mode the page build waits for the login info check; an empty result logs
        // the user out without a dialog and builds no pages.
        if (MySpUtils.isExperience()) {
            (viewModel as MainVM).hasLoginInfo().observe(this, Observer {
                if (it.isSuccess) {
                    if (ListUtils.isEmpty(it.result)) {
                        ExperienceUtil.loginOutNoDialog(this)
                    } else {
                        // 每天提示一次
                        val weekOfToday = DataString.getWeeOfToday()
                        if (MySpUtils.isExperience() && MySpUtils.exchangeTime < weekOfToday) {
                            // Confirming the dialog starts the exchange; the time is stored right
                            // after showing so the prompt does not repeat the same day.
                            val dialog = ExperienceExchangeDialog(this)
                            dialog.iClickConfirmListener = { startExchange() }
                            dialog.show()
                            MySpUtils.setExchangeTime(System.currentTimeMillis())
                        }
                        initViewPager()
                    }
                } else {
                    // On a failed check only the error is shown and the pages are not built here.
                    ToastUtil.showLongToast(it.e?.message)
                }
            })
        } else {
            initViewPager()
        }
    }

    /**
     * Only the tv_exchange view is handled; clicks from other views do nothing.
     */
    fun myClick(view: View) {
        when (view.id) {
            R.id.tv_exchange -> startExchange()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the Umeng share SDK so its share and login callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * All three picked entities must be non-null or the !! throws; their names go to MainVM.
     */
    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        (viewModel as MainVM).getIsLocationConfine(province!!.name, city!!.name, county!!.name)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Read before renewalToken so the later page build uses the requested index.
        mIndex = intent.getIntExtra("index", 0)
        // The experience bar and its divider are shown only in experience mode.
        mLlExperience.visibility = if (MySpUtils.isExperience()) View.VISIBLE else View.GONE
        mViewExperience.visibility = if (MySpUtils.isExperience()) View.VISIBLE else View.GONE
        renewalToken()

        // 有 IM token 且时间戳为空或已到时，上报设备
        if (MMKVHelper.getTxToken() != "") {
            // The device is reported when an IM token is stored and its stored timestamp is empty
            // or not above the current millisecond time, both compared as strings.
            val timestamp = MMKVHelper.getTxTokenTimestamp()
            if (timestamp == "" || (System.currentTimeMillis().toString() >= timestamp.toString())) {
                val txToken = MMKVHelper.getTxToken()
                (viewModel as MainVM).deviceManagement(txToken!!)
            }
        }

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .init()
        // A link that RedirectActivity handed on (cold start) opens its page over the main page.
        if (savedInstanceState == null) intent.getStringExtra("target")?.let { RouteParseUtils.startTargetInent(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: NoTiceBean?) {
        LogUtils.debugInfo("NoTiceBean")
        // Passing true shows the notice badge; ClearNoticeBean passes false to clear it.
        mAdapter?.updateNofity(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: ClearNoticeBean?) {
        LogUtils.debugInfo("ClearNoticeBean")
        mAdapter?.updateNofity(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: HomeMessageEvent?) {
        // Position 4 is the mine page when all five pages are built.
        mViewPager.currentItem = 4
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: WorkbeanchBean) {
        // Sets the count on the tab labeled by home_tab2 from the event's msgCount.
        mAdapter?.updateMsgCount(StringUtils.getString(R.string.home_tab2), bean.msgCount.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: RefreshAllBean?) {
        // Reruns the post-renewal setup, which rebuilds the page list and repeats the dialog and
        // statistics checks.
        afterRenewalToken()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // A reused instance gets its new page index here; unlike initViewPager, this switch
        // animates.
        mIndex = intent.getIntExtra("index", 0)
        if (mIndex < fragmentList.size) mViewPager.setCurrentItem(mIndex)
    }


    override fun onResume() {
        super.onResume()
        // Each resume posts a type 1 TaskRefBean to subscribers.
        var bean = TaskRefBean()
        bean.type = 1
        EventBus.getDefault().post(bean)
    }

    override fun getStatusBarBackground(): Int = R.color.white

    /**
     * renewalSuccess marks results handled by another path: a "true" result refreshes the token,
     * and a 400 error logs out and opens the login page on the top activity with request code
     * 3001. In both cases afterRenewalToken is skipped here, while any other result, or a
     * logged-out user, goes straight to afterRenewalToken.
     */
    fun renewalToken() {
        if (UserLoginManager.getInstance().isLogin) {
            (viewModel as MainVM).renewalToken().observe(this, Observer {
                var renewalSuccess = false
                if (it.isSuccess) {
                    if ("true" == it.result) {
                        //刷新token
                        RefreshTokenUtils.refreshToken(this, false, true)
                        renewalSuccess = true
                    }
                } else {
                    //如果token过期，调用联系刷新token 失败，则跳转到登录页面
                    if (it.code != null && it.code == 400) {
                        UserLoginManager.getInstance().logout()
                        //跳登录页面
                        ActivityUtils.getTopActivity()?.let { activity ->
                            activity.startActivityForResult(LoginActivity.getInstance(activity), 3001)
                        }
                        renewalSuccess = true
                    }
                }
                if (!renewalSuccess) {
                    afterRenewalToken()
                }

            })
        } else {
            afterRenewalToken()
        }
    }

    fun startExchange() {
        // The loading dialog stays up until the experience logout result arrives.
        showLoadingDialog("")
        (viewModel as MainVM).experienceLogout().observe(this, Observer { it ->
            val (success, data, error) = it
            // On success the experience flag is cleared and the login data saved before routing: a
            // non-empty teacher list restarts this activity in normal mode, applyStatus 1 opens
            // the submitted page with the school name, and anything else opens the fill-in form;
            // this activity finishes in every case.
            dismissLoadingDialog()
            if (success) {
                MySpUtils.setExperience(false)
                val list = data!!.teacherList
                MySpUtils.saveLoginInfo(data)
                if (!ListUtils.isEmpty(list)) {
                    finish()
                    startActivity(MainActivity.getIntent(this))
                } else {
                    if (data.applyStatus == 1) {
                        SubmitInfoSuccessActivity.startAct(this, data.applySchoolName)
                        finish()
                    } else {
                        FillInInfoActivity.startAct(this)
                        finish()
                    }
                }
            } else {
                // On failure the activity stays open and only the error message is shown.
                ToastUtil.showLongToast(error!!.message)
            }
        })
    }
}
