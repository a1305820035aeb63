/*
 * Runs the account settings screen. onCreate sizes a spacer to the status bar height, shows the
 * current cache size, sends taps on each listed row to this activity's single onClick handler, and
 * subscribes to EventBus. onClick picks an action from the view id: web pages, logout, account
 * cancellation through a Flutter route, cache clearing, the address pages or the privacy screen.
 * The EventBus registration made in onCreate is undone in onDestroy, and any FinishBean posted in
 * between closes the screen on the main thread. onResume then sets the service-address row
 * according to the debug flag.
 */
package com.garlanix.tg.teacher.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.AppUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivitySetBinding
import com.garlanix.tg.teacher.face.BrowserNewActivity
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity
import com.garlanix.tg.teacher.mine.bean.FinishBean
import com.garlanix.tg.teacher.mine.viewmodel.SetVM
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.CacheDataManager
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.widget.dialog.DialogFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetKActivity : BaseBindingAct<SetVM?, ActivitySetBinding?>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set)
        // This reads the spacer through bindingView, so it comes after setContentView. The
        // spacer's height becomes the status bar height in pixels, or 0 if the system dimen is not
        // found.
        setTabBarHeight()
        initAppCache()
        initUI()
        // Registration comes last in onCreate and is undone in onDestroy, so the FinishBean
        // subscriber can only fire in between.
        EventBus.getDefault().register(this)
    }

    /**
     * Every row shares this activity as its listener. A row added here also needs a matching id
     * branch in onClick, or its taps do nothing.
     */
    private fun initUI() {
        bindingView!!.imgBack!!.setOnClickListener(this)
        bindingView!!.tvUserAgreement!!.setOnClickListener(this)
        bindingView!!.tvPrivacyPolicy!!.setOnClickListener(this)
        bindingView!!.tvChildPrivacyPolicy.setOnClickListener(this)
        bindingView!!.tvLogOut.setOnClickListener(this)
        bindingView!!.tvCancelAccount!!.setOnClickListener(this)
        bindingView!!.tvMemory!!.setOnClickListener(this)
        bindingView!!.relChangeUrl!!.setOnClickListener(this)
        bindingView!!.tvAddress!!.setOnClickListener(this)
        bindingView!!.tvPrivacySetting.setOnClickListener(this)
        bindingView!!.llIcp!!.setOnClickListener(this)
    }

    private fun setTabBarHeight() {
        val layoutParams = bindingView!!.imgTabBar!!
            .getLayoutParams() as LinearLayout.LayoutParams
        layoutParams.height = getStateBar()
        bindingView!!.imgTabBar!!.setLayoutParams(layoutParams)
    }

    private fun cleanAppCache() {
        val alertDialog = DialogFactory.getAlertDialog(this)
        // Only the positive button acts. The negative button's lambda is empty.
        alertDialog!!.setMessage("确定要清除缓存?")
        alertDialog.setNegativeButton("取消") { dialogInterface, i -> }
        alertDialog.setPositiveButton("确定") { dialog, which ->
            try {
                clearImageCache()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        alertDialog.create().show()
    }

    //清除本地缓存
    private fun clearImageCache() {
        try {
            CacheDataManager.clearAllCache(this)
            // The label is read back from CacheDataManager after clearing, so it shows what is
            // left rather than assuming zero.
            bindingView!!.tvMemory!!.setText(CacheDataManager.getTotalCacheSize(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStateBar(): Int {
        // The platform dimen is looked up by name. An id of 0 means not found, which leaves height
        // at 0.
        var height = 0
        val resourceId = this.getResources()
            .getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId)
        }
        return height
    }

    //初始化App缓存大小
    private fun initAppCache() {
        try {
            // A failure is only logged, so the label keeps the text the layout gave it.
            bindingView!!.tvMemory!!.setText(CacheDataManager.getTotalCacheSize(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // The when has no else branch, so unmatched ids are ignored. A null view gives a null id,
        // which matches no branch.
        when (v?.getId()) {
            R.id.img_back -> finish()
            // Each document link passes its own number (1, 2 or 3) to BrowserNewActivity together
            // with the page address.
            R.id.tv_user_agreement -> BrowserNewActivity.startActivity(
                this@SetKActivity,
                "http://cms.example/teacher-user-agreement/",
                1
            )

            R.id.tv_privacy_policy -> BrowserNewActivity.startActivity(
                this@SetKActivity,
                "http://cms.example/teacher-privacy-policy/",
                2
            )

            R.id.tv_child_privacy_policy -> BrowserNewActivity.startActivity(
                this@SetKActivity,
                "http://cms.example/teacher-child-privacy-policy/", 3
            )

            R.id.ll_icp -> this@SetKActivity.startActivity(
                CommonH5ParentActivity.getBrowserIntent(
                    this@SetKActivity,
                    "https://beian.miit.gov.cn/"
                )
            )

            R.id.tv_log_out ->//退出登录
                ExperienceUtil.loginOut(this)

            R.id.tv_cancel_account -> showWrittenOffDialog()
            R.id.tv_memory -> cleanAppCache()
            R.id.rel_change_url -> DataUtil.setChange(this@SetKActivity)
            R.id.tv_address -> {
                // Each tap calls getAddress and observes the result with this activity as
                // lifecycle owner. On success, a total above 0 opens the address list. A total of
                // 0 or less opens the edit page with init=true. A result that is not a success
                // opens nothing.
                viewModel!!.getAddress().observe(
                    this@SetKActivity
                ) { bean ->
                    if (bean.isSuccess) {
                        // On success, result is asserted non-null, so a successful bean with a
                        // null result throws here.
                        if (bean.result!!.total > 0) {
                            startActivity(
                                CommonH5ParentActivity.getBrowserIntent(
                                    this@SetKActivity,
                                    "/#/addressList"
                                )
                            )
                        } else {
                            startActivity(
                                CommonH5ParentActivity.getBrowserIntent(
                                    this@SetKActivity,
                                    "/#/addressList/addressEdit?init=true"
                                )
                            )
                        }
                    }
                }
            }

            R.id.tv_privacy_setting -> {
                PrivacySettingActivity.startAct(this)
            }
        }
    }

    private fun showWrittenOffDialog() {
        // Account cancellation goes to the Flutter route /cancelAccount. No dialog is built in
        // this activity.
        JumpUtil.jumpFlutter(this, "/cancelAccount")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: FinishBean?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the service address label is set again each time the
        // screen comes back. When AppUtils.isAppDebug() is false, the change-URL row is hidden instead.
        if (!AppUtils.isAppDebug()) {
            bindingView!!.relChangeUrl!!.setVisibility(View.GONE)
        } else {
            bindingView!!.tvServiceAddress!!.setText(MySpUtils.getServiceUrl())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun startAct(context: Context) {
            // Launches with the caller's context and no extra flags or extras.
            context.startActivity(Intent(context, SetKActivity::class.java))
        }
    }
}
