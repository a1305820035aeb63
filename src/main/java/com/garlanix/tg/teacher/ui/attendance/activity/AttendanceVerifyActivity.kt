/*
 * Shows a teacher attendance confirmation screen with two pages, pending and confirmed, each an
 * AttendanceVerifyFragment. On init it asks the presenter for the teacher's schools.
 * getTeacherSchoolFinish then picks the school saved under SP_TEACHER_SCHOOL_ID, or else the first
 * one, saves it back and calls getAttendanceData, which shows the school name and rebuilds the
 * pager. EventBus handlers supply a timestamp and the pending count, which, together with the
 * selected page, decide whether the remind bar is shown. Tapping that bar requests tips through
 * getWxNames, and the resulting dialog copies them and opens the com.tencent.mm app if it is
 * installed.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.flyco.tablayout.SlidingTabLayout
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseLoadingActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean
import com.garlanix.tg.teacher.ui.attendance.bean.IsNullBean
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.attendance.bean.TimeBean
import com.garlanix.tg.teacher.ui.attendance.bean.TipsBean
import com.garlanix.tg.teacher.ui.attendance.contract.SupervisorContract
import com.garlanix.tg.teacher.ui.attendance.dialog.CopyNotificationToWxDialog
import com.garlanix.tg.teacher.ui.attendance.dialog.ExchangeSchoolDialog
import com.garlanix.tg.teacher.ui.attendance.fragment.AttendanceVerifyFragment
import com.garlanix.tg.teacher.ui.attendance.presenter.SupervisorPresenter
import com.garlanix.tg.teacher.utils.KeyBoardUtils
import com.garlanix.tg.teacher.utils.ListUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//教师考勤确认
class AttendanceVerifyActivity : BaseLoadingActivity<SupervisorPresenter>(), SupervisorContract.View {
    private val mToolbar: Toolbar by lazy { findViewById(R.id.toolbar) as Toolbar }
    private val mViewpager: ViewPager by lazy { findViewById(R.id.viewpager) as ViewPager }
    private val mTabLayout: SlidingTabLayout by lazy { findViewById(R.id.tab_layout) as SlidingTabLayout }
    /**
     * Filled anew on each getAttendanceData call; index 0 is the pending page and index 1 the
     * confirmed page, matching mTitleList.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTitleList = arrayListOf<String>(
        "待确认", "已确认"
    )
    private var adapter: FragmentStatePagerAdapter? = null
    /**
     * Last selected page index; it is restored as currentItem when the pager is rebuilt, and the
     * IsNullBean handler checks it so the remind bar appears only on page 0.
     */
    var mPostionPage = 0//默认

    //切换学校
    private val llSchool: LinearLayout by lazy { findViewById(R.id.ll_school) as LinearLayout }
    private val tvSchoolName: TextView by lazy { findViewById(R.id.tv_school_name) as TextView }
    var mSchoolBeanList: ArrayList<SchoolBean>? = null
    /**
     * Pending count from the latest IsNullBean event; onPageSelected uses it to decide whether to
     * show the remind bar again on returning to page 0.
     */
    private var total = 0;
    var mSchoolBean: SchoolBean? = null
    /**
     * Set only by TimeBean events and sent with the school id to getWxNames, so it stays empty
     * until such an event arrives.
     */
    private var time = ""//时间戳
    private val llRemind: LinearLayout by lazy { findViewById(R.id.ll_remind) as LinearLayout }
    override fun onDestroy() {
        super.onDestroy()

    }
    override fun initEventAndData() {
        super.initEventAndData()
        setToolBar(mToolbar, "老师考勤确认")
        // llSchool is made visible only after a list of more than one school has loaded, and by
        // then mSchoolBean has been set.
        llSchool.setOnClickListener {
            val exchangeSchoolStatistDialog =
                ExchangeSchoolDialog(this, mSchoolBeanList, mSchoolBean!!.schoolId)

            // The callback's index points into mSchoolBeanList; the chosen id is persisted under
            // the shared key before the pages are rebuilt.
            exchangeSchoolStatistDialog.setOkOnclickListener {
                val schoolBean: SchoolBean = mSchoolBeanList!![it]
                mSchoolBean = schoolBean
                SPUtils.getInstance()
                    .put(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID, schoolBean.schoolId)
                getAttendanceData()

            }
            exchangeSchoolStatistDialog.show()
        }
        llRemind.setOnClickListener {
            // The reply is handled in getWxNamesFinish.
            mPresenter.getWxNames(mSchoolBean?.schoolId.toString(), time)
        }
        mPresenter.getTeacherSchool()



    }
    /**
     * Each call creates two fresh fragments. The adapter is created only once, but it reads
     * mFragments on every call, so after a school switch it serves the new instances.
     */
    private fun initViewPagerAndTabLayout() {
            mFragments.clear()
            mFragments.add(AttendanceVerifyFragment.newInstance(false))
            mFragments.add(AttendanceVerifyFragment.newInstance(true))
            if (adapter == null) {
                adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

                    override fun getCount(): Int {
                        return mFragments.size
                    }

                    override fun getItem(i: Int): Fragment {
                        return mFragments[i]
                    }

                    override fun getPageTitle(position: Int): CharSequence {
                        return mTitleList[position]
                    }
                }
            }

            mViewpager.adapter = adapter
            mTabLayout.setViewPager(mViewpager)
            // Keeps the user on the same tab after a rebuild, for example on the confirmed tab
            // after switching school.
            mViewpager.currentItem = mPostionPage
            mViewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // For example, page 0 with total 3 shows the bar, page 0 with total 0 hides it,
                // and page 1 always hides it.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        if (total > 0) {
                            llRemind.setVisibility(View.VISIBLE)
                        } else {
                            llRemind.setVisibility(View.GONE)
                        }
                    } else {
                        llRemind.setVisibility(View.GONE)
                    }
                    mPostionPage = position

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })


    }

    override fun getTeacherSchoolFinish(
        isSuccess: Boolean,
        bean: ArrayList<SchoolBean>?,
        rRequestError: RequestError?
    ) {
        if (isSuccess) {
            onLoadingComplete()
            mSchoolBeanList = bean
            // On a null or empty list, mSchoolBean stays unset and getAttendanceData is never
            // called, so no pages are built.
            if (ListUtils.isEmpty(bean)) {
                llSchool.visibility = View.GONE
            } else {
                // With a single school there is nothing to switch to, so the switcher stays
                // hidden.
                if (bean!!.size <= 1) {
                    llSchool.visibility = View.GONE
                } else {
                    llSchool.visibility = View.VISIBLE
                }
                val localSchoolList = ArrayList<SchoolBean>()
                // When nothing has been saved, the default of -1 matches no school. For example, a
                // saved id of 12 with ids [7, 12] picks 12, while a saved id missing from the list
                // falls back to 7.
                for (bean in bean) {
                    if (SPUtils.getInstance().getLong(
                            AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID,
                            -1
                        ) == bean.schoolId
                    ) {
                        localSchoolList.add(bean)
                    }
                }
                if (localSchoolList.size > 0) {
                    mSchoolBean = localSchoolList[0]
                } else {
                    mSchoolBean = bean[0]
                }
                // Writes the choice back, so a fallback pick becomes the saved school from then
                // on.
                SPUtils.getInstance().put(
                    AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID,
                    mSchoolBean!!.schoolId
                )
                getAttendanceData()
            }
        } else {
            onLoadingFailure(rRequestError)
        }
    }

    /**
     * Needs mSchoolBean to be set, either by getTeacherSchoolFinish or by the school dialog.
     */
    fun getAttendanceData() {
        tvSchoolName.setText(mSchoolBean!!.schoolName)
        initViewPagerAndTabLayout()
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AttendanceVerifyActivity::class.java))
        }
    }


    /**
     * Stores the timestamp that a later remind-bar tap will send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventBusMsg: TimeBean) {
        time = eventBusMsg.time
    }

    /**
     * A confirmed-page event hides the bar and leaves total unchanged. A pending-page event stores
     * its count and shows the bar only when the count is nonzero and page 0 is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventBusMsg: IsNullBean) {
        if (eventBusMsg.isVerify) {
            llRemind.visibility = View.GONE
        } else {
            total = eventBusMsg.total
            if (eventBusMsg.total == 0) {
                llRemind.visibility = View.GONE
            } else {
                if (mPostionPage == 0) {
                    llRemind.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initPresenter(): SupervisorPresenter {
        return SupervisorPresenter();
    }

    override fun getAttendanceWeekMonthFinish(
        isSuccess: Boolean,
        bean: ArrayList<ClassStatisticBean>?,
        rRequestError: RequestError?
    ) {
    }

    override fun getLayout(): Int {
        return R.layout.activity_attendance_verify
    }

    override fun onLoadingSucceed(data: Any?) {
    }

    /**
     * Failures and a null bean are silently ignored here, and no dialog appears.
     */
    override fun getWxNamesFinish(
        isSuccess: Boolean,
        bean: TipsBean?,
        rRequestError: RequestError?
    ) {
        if (isSuccess && bean != null) {
            val copyNotificationToWxDialog = CopyNotificationToWxDialog(this, bean.tips)
            copyNotificationToWxDialog.setOnClicks {
                KeyBoardUtils.copyText(mContext, bean.tips)
                val packageManager = packageManager
                //微信
                val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
                val intent1 = Intent("android.intent.action.MAIN")
                intent1.addCategory("android.intent.category.LAUNCHER")
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Only the component is reused, placed in a fresh MAIN/LAUNCHER intent with
                // NEW_TASK so the app opens at its launcher entry.
                intent1.component = intent?.component
                if (intent1.component != null) {
                    startActivity(intent1)
                }
            }
            copyNotificationToWxDialog.show()
        }
    }
}
