/*
 * Builds the teacher's profile tab. On each load it asks MineVm for three things: ID-card status,
 * whether the last-semester balance entry should show, and the WeChat bind status. It then toggles
 * rows or raises an identity dialog to match. Click handlers for every row are registered once and
 * lead to login, native activities or Flutter routes. WeChat binding takes several steps: a tap
 * sets isCurrentWechatBind and starts Umeng authorization, then main-thread EventBus events
 * (ShowLoadingBean, WxCodeBean) drive the loading dialog and the bind request, which may end in a
 * change-binding confirmation. The companion flag isClickOpenWalletPage is shared by all instances
 * and changes what load does.
 */
package com.garlanix.tg.teacher.main.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.components.GlideRoundTransform
import com.garlanix.tg.teacher.databinding.FragmentMineBinding
import com.garlanix.tg.teacher.face.bean.IsLoginEvent
import com.garlanix.tg.teacher.face.bean.ShowLoadingBean
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.face.bean.WxCodeBean
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.main.bean.TeacherIdCardBean
import com.garlanix.tg.teacher.main.viewmodel.MineVm
import com.garlanix.tg.teacher.main.activity.MainActivity
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity
import com.garlanix.tg.teacher.mine.bean.FinishBean
import com.garlanix.tg.teacher.mine.diaglog.InputIdentityDialog
import com.garlanix.tg.teacher.task.activity.DeductionStatisticsActivity
import com.garlanix.tg.teacher.ui.commonUI.dialog.CommonHintDialog
import com.garlanix.tg.teacher.ui.experienceVersion.widget.SelectExperienceSchoolDialog
import com.garlanix.tg.teacher.ui.live.activity.MyInfoKActivity
import com.garlanix.tg.teacher.ui.login.LoginActivity
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.ui.wallet.utils.WalletUtil
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.MMKVHelper
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.StringUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.flutter.embedding.android.FlutterFragmentActivity
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class MineFragment : BaseBindingFragment<MineVm, FragmentMineBinding>() {

    private var mChangeBindNewWeixinDialog: CommonHintDialog? = null
    /**
     * Stops identity dialogs from stacking; it becomes true only after a dialog is actually shown
     * and false again in its dismiss callback.
     */
    private var idDialogShow = false//身份证填写提示框是否弹出
    /**
     * Once true, judgeShowDialog returns at once; nothing in this class resets it.
     */
    private var authenticated = false//是否已经身份证校验
    private var bindingStatus: Int? = null
    /**
     * Marks that this fragment started the WeChat authorization. The ShowLoadingBean and
     * WxCodeBean handlers only react to the bind flow while it is true.
     */
    var isCurrentWechatBind = false
    private var weixinCode: String? = null
    /**
     * Set from the bind response in onGetWxCodeBean; changeBindWeixin refuses to proceed while it
     * is empty.
     */
    private var platformUserId: String? = null
    /**
     * These views are resolved from bindingView on first access, so they must not be read before
     * the binding exists.
     */
    val mIvLogo by lazy { bindingView.ivLogo }

    val mTvName by lazy { bindingView.tvName }
    val mTvPhone by lazy { bindingView.tvPhone }
    val tvVersionName by lazy { bindingView.tvVersionName }
    val ll_balance by lazy { bindingView.llBalance }
    val ll_into_experience by lazy { bindingView.llIntoExperience }
    val llWechatStatus by lazy { bindingView.llWechatStatus }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun load() {
        // The ID-card query is skipped while an identity dialog is up or a wallet visit is
        // pending, so no dialog pops over the wallet flow.
        if (!idDialogShow && !isClickOpenWalletPage) {
            viewModel.getTeacherIdCard().observe(this) {
                if (it.isSuccess) {
                    if (it.result?.idCardNoFlag == 1) {
                        authenticated = true
                    } else {
                        judgeShowDialog(it.result)
                    }
                } else {
                    ToastUtil.showLongToast(it.e?.message)
                }
            }
        }
        // The loading dialog is dismissed in the balance observer whether or not the request
        // succeeded.
        showLoadingDialog("")
        viewModel.isDisplayBalance().observe(this) {
            dismissLoadingDialog()
            if (it.isSuccess) {
                // The balance row is visible only when the flag is exactly 1; a null result or any
                // other value hides it.
                val balanceOfLastSemester = it.result?.balanceOfLastSemester == 1
                if (balanceOfLastSemester) {
                    ll_balance.visibility = View.VISIBLE
                } else {
                    ll_balance.visibility = View.GONE
                }
            } else {
                ToastUtil.showLongToast(it.e?.message)
            }
        }
        if (UserLoginManager.getInstance().isLogin && isClickOpenWalletPage) {
            // The flag is cleared before the wallet opens, so each wallet tap leads to at most one
            // extra opening on a later load.
            isClickOpenWalletPage = false
            WalletUtil.openWalletPage(this)
        }
        if (UserLoginManager.getInstance().isLogin) {
            viewModel.wechatBindStatus(UserLoginManager.getInstance().userInfo.userId.toString())
                .observe(this) {
                    // A failed or empty response leaves the row's visibility as it was; only a
                    // status of 2 shows the bind row.
                    if (it.isSuccess && it.result != null) {
                        val isBind = it.result?.bindingStatus == 2
                        if (isBind) {
                            llWechatStatus.visibility = View.VISIBLE
                        } else {
                            llWechatStatus.visibility = View.GONE
                        }
                    }
                }
        } else {
            // Logged-out users never see the bind row.
            llWechatStatus.visibility = View.GONE
        }

    }

    override fun initEventAndData() {
        tvVersionName.text = "当前版本号 V" + AppUtils.getAppVersionName()
        onViewClicked()
        teacherInfo()
        // Exactly one of the two experience rows is visible: the entry row outside experience
        // mode, the experience block inside it.
        ll_into_experience.visibility = if (MySpUtils.isExperience()) View.GONE else View.VISIBLE

        bindingView.mLlExperience.visibility = if (MySpUtils.isExperience()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 账户销户弹窗
     */
    private fun showWrittenOffDialog() {
        // Nothing is sent to the server here; the dialog only points to feedback and its confirm
        // handler is empty.
        CommonAlertDialog.Builder(context)
            .setTitle("注销账号")
            .setMessage("您可从首页-反馈功能中联系客服注销")
            .setPositiveButton("确定") { dialog, which -> }
            .create().show()
    }

    /**
     * Shows the identity dialog only when none of these hold: already authenticated, no bean, flag
     * equals 1, or a dialog already open.
     */
    private fun judgeShowDialog(bean: TeacherIdCardBean?) {
        if (authenticated) return
        if (bean == null) return
        if (bean.idCardNoFlag == 1) {
            return
        }
        if (idDialogShow) return
        inputIdentityDialog(bean)
    }

    private fun inputIdentityDialog(bean: TeacherIdCardBean?) {
        val dialog = InputIdentityDialog(requireContext(), bean)
        // The dismiss callback is attached before the visibility check, so any dialog that is
        // shown always clears idDialogShow again.
        dialog.setDismissCallback {
            idDialogShow = false
        }
        // While the fragment is not visible the dialog is dropped and idDialogShow stays false, so
        // a later load can try again.
        if (!isVisibleX) return
        dialog.show()
        idDialogShow = true
    }

    fun onViewClicked() {
        // Every id listed must exist in fragment_mine, or setOnClickListener is called on a null
        // view and throws.
        val ids = listOf(
            R.id.tv_close_account, R.id.tv_name, R.id.tv_phone, R.id.ll_koufen,
            R.id.ll_wallet, R.id.ll_balance, R.id.ll_baoming, R.id.ll_my_booking, R.id.ll_fankui,
            R.id.ll_setting, R.id.ll_into_experience, R.id.ll_wechat_status, R.id.ll_refund
        )
        ids.forEach { id ->
            bindingView.root.findViewById<View>(id).setOnClickListener { v: View ->
                when (v.id) {
                    R.id.tv_close_account -> {
                        showWrittenOffDialog()
                    }
                    R.id.tv_name, R.id.tv_phone -> {
                        if (!UserLoginManager.getInstance().isLogin) {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        } else {
                            MyInfoKActivity.startActivity(requireContext())
                        }
                    }
                    R.id.ll_koufen -> {
                        startActivity(Intent(context, DeductionStatisticsActivity::class.java))
                    }
                    R.id.ll_wallet -> {
                        if (UserLoginManager.getInstance().isLogin) {
                            // Setting the flag here also makes load skip the ID-card query until
                            // the wallet is reopened from load.
                            isClickOpenWalletPage = true
                            WalletUtil.openWalletPage(this)
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                    R.id.ll_balance -> {
                        //跳转上学期余额
                        JumpUtil.jumpFlutter(requireContext(), "/lastTermChildBalance")
                    }
                    R.id.ll_baoming -> {
                        // Starts the Flutter activity on a new engine whose initial route comes
                        // from TGFlutterActivity.getParam.
                        val param = TGFlutterActivity.getParam("/signOrPayPayment")
                        val intent: Intent =
                            FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(param).build(requireContext())
                        startActivity(intent)
                    }
                    R.id.ll_my_booking -> {
                        JumpUtil.jumpOrderList(requireContext())
                    }
                    R.id.ll_fankui -> {
                        // Each tap subscribes to a new AI user-info request. On success, null
                        // fields are stored as empty strings before the AI page opens. On failure
                        // the user is sent to the Flutter scan-login route with fixed parameters,
                        // and the error is shown.
                        viewModel.getAIUserInfo().observe(this) {
                            if (it.isSuccess) {
                                MMKVHelper.saveAIToken(it.result?.aiToken ?: "")
                                MMKVHelper.saveAccount(it.result?.userInfo?.aiUserAccount ?: "")
                                MMKVHelper.saveUserName(it.result?.userInfo?.username ?: "")
                                CommonH5ParentActivity.startAIActivity(context, it.result?.loginUrl, false)
                            } else {
                                val map: HashMap<String, Any?> = HashMap()
                                map["authNumber"] = "ai-user-login-400"
                                map["suffix"] = "aiAssistant"
                                JumpUtil.jumpFlutterWithParam(requireContext(), "/loginScan", map)
                                ToastUtil.showLongToast(it.e?.message)
                            }
                        }
                    }
                    R.id.ll_refund -> {
                        val map: HashMap<String, Any?> = HashMap()
                        // Both keys are passed with explicit null values rather than left out.
                        map["semesterCode"] = null
                        map["agentId"] = null
                        JumpUtil.jumpFlutterWithParam(requireContext(), "/replaceSignupRefund", map)
                    }
                    R.id.ll_into_experience -> {
                        //进入体验页面
                        intoExperience()
                    }
                    R.id.ll_setting -> {
                        //设置页面
                        JumpUtil.jumpFlutter(requireContext(), "/settingPage")
                    }
                    R.id.ll_wechat_status -> {
                        //微信绑定
                        isCurrentWechatBind = true
                        UMShareAPI.get(context)
                            .getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener1)
                    }
                }
            }
        }
    }

    override fun isCanLoadX(): Boolean {
        return true
    }

    fun teacherInfo() {
        // With no teacher data the header keeps whatever it showed before.
        if (UserLoginManager.getInstance().teacherListBean == null) {
            return
        }
        // Corner radius 16 goes to GlideRoundTransform, and the same default avatar serves as both
        // placeholder and error image. The method runs from initEventAndData and onResume, so
        // profile edits appear on return.
        Glide.with(TeacherApplication.mContext)
            .load(UserLoginManager.getInstance().teacherListBean.logoUrl)
            .centerCrop()
            .apply(RequestOptions().optionalTransform(GlideRoundTransform(TeacherApplication.mContext, 16)))
            .placeholder(R.mipmap.ic_default_round_avatar)
            .error(R.mipmap.ic_default_round_avatar)
            .into(mIvLogo)
        mTvName.text = UserLoginManager.getInstance().teacherListBean.name
        mTvPhone.text = UserLoginManager.getInstance().teacherListBean.phone
    }

    /**
     * Receives the Umeng authorization result. The bind request is never started here; only
     * onGetWxCodeBean sends it.
     */
    var authListener1: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // the auth data holds tokens, so only the action is logged
            Log.d("打印QQ的数据", ";" + action)
            Toast.makeText(requireContext(), "成功了" + data.toString(), Toast.LENGTH_LONG)
                .show()
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            val message = t.message
            "$message"
            // The message is turned into a string through a template, so a null message compares
            // as "null"; only an exact match with the fixed code shows the not-installed toast.
            if ("$message" == "2008") {
                ToastUtil.showToast("未安装应用")
            } else {
                ToastUtil.showToast("失败：" + t.message)
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtil.showToast("已取消授权")
        }
    }

    /**
     * Any FinishBean closes the hosting activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: FinishBean?) {
        activity?.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: ShowLoadingBean) {
        // A type-0 event shows the waiting dialog only during a bind this fragment started; every
        // other case dismisses it.
        if (message.type == 0) {
            if (isCurrentWechatBind) {
                showLoadingDialog("等待授权中")
            } else {
                dismissLoadingDialog()
            }
        } else {
            dismissLoadingDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWxCodeBean(message: WxCodeBean?) {
        if (message != null && isCurrentWechatBind) {
            // Cleared before the request, so a second code event for the same authorization is
            // ignored.
            isCurrentWechatBind = false
            weixinCode = message.code
            viewModel.wechatBindingByUserId(
                UserLoginManager.getInstance().userInfo.userId.toString(),
                weixinCode
            ).observe(this) {
                // The loading dialog is dismissed first, before the outcome is checked.
                dismissLoadingDialog()
                if (it.isSuccess) {
                    // Stored before the branch so that a later change-binding confirmation has the
                    // platform user id.
                    platformUserId = it.result?.platformUserId
                    if (it.result?.changeBindingStatus == 1) {
                        // the phone is already bound to another WeChat account
                        changeBindNewWeixinWithDialog(it.result)
                    } else {
                        showToast("绑定成功")
                        // Hiding the row matches load, which shows it only while the account is
                        // unbound.
                        llWechatStatus.visibility = View.GONE
                    }
                } else {
                    showToast("绑定失败,请重试")
                }
            }
        }
    }

    private fun changeBindNewWeixinWithDialog(wechatBindStatusInfo: WechatBindStatusInfo?) {
        // Created once and reused. The content text and callback are replaced on every call, so
        // the callback always captures the latest bind info.
        if (mChangeBindNewWeixinDialog == null) {
            mChangeBindNewWeixinDialog =
                CommonHintDialog(context, "", "", arrayOf("取消", "解除并绑定"))
        }
        if (!StringUtils.isEmpty(wechatBindStatusInfo?.changeBindingPhone)) {
            val number = StringUtils.getNumber(wechatBindStatusInfo?.changeBindingPhone, 3, 4, "*")
            mChangeBindNewWeixinDialog!!.tv_content!!.text = StringUtils.getBindWechat(number)
        } else {
            mChangeBindNewWeixinDialog!!.tv_content!!.text = "该手机号已绑定其他微信，是否解除并绑定当前微信？"
        }
        mChangeBindNewWeixinDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                changeBindWeixin(wechatBindStatusInfo)
            }

            override fun cancel() {
                // Cancelling keeps the bind row visible so the user can start over.
                llWechatStatus.visibility = View.VISIBLE
            }
        })
        mChangeBindNewWeixinDialog?.show()
    }

    /**
     * Needs the platformUserId from the last bind response. On failure only the loading dialog
     * closes, and the confirmation dialog stays open.
     */
    private fun changeBindWeixin(wechatBindStatusInfo: WechatBindStatusInfo?) {
        if (!StringUtils.isEmpty(platformUserId)) {
            showLoadingDialog("")
            viewModel.changeWechatBinding(
                platformUserId,
                "" + UserLoginManager.getInstance().userInfo.userId,
                wechatBindStatusInfo?.bindingTypes
            ).observe(this) {
                if (it.isSuccess) {
                    disChangeBindNewWeixinDialog()
                    showToast("换绑成功")
                    // load re-queries the bind status asynchronously, so its result can later
                    // override the GONE set on the next line.
                    load()
                    llWechatStatus.visibility = View.GONE
                }
                dismissLoadingDialog()
            }
        } else {
            showToast("platformUserId不能为空")
        }
    }

    private fun disChangeBindNewWeixinDialog() {
        // Dismisses only when the dialog exists and is currently showing.
        if (mChangeBindNewWeixinDialog != null && mChangeBindNewWeixinDialog!!.isShowing) {
            mChangeBindNewWeixinDialog!!.dismiss()
        }
    }

    /**
     * 跳入体验流程
     */
    private fun intoExperience() {
        //获取学校列表
        showLoadingDialog("")
        viewModel.getExperienceSchoolList().observe(this) {
            dismissLoadingDialog()
            // A failed request or an empty school list ends the flow with a toast before any
            // dialog appears.
            if (!it.isSuccess) {
                ToastUtil.showLongToast(it.e?.message)
                return@observe
            }
            if (ListUtils.isEmpty(it.result)) {
                ToastUtil.showLongToast("没有可以体验的学校")
                return@observe
            }
            // The first school's id is passed as the initial selection.
            val dialog = SelectExperienceSchoolDialog(requireContext(), it.result, it.result!![0].schoolId)
            dialog.setOkOnclickListener(object : SelectExperienceSchoolDialog.OnOkClickListener {
                override fun onOkClick(position: Int) {
                    // The chosen position indexes the same list the dialog got, and destructuring
                    // takes its first component as schoolId.
                    val (schoolId) = it.result!![position]
                    showLoadingDialog("")
                    // this@MineFragment is needed as lifecycle owner because a bare this here is
                    // the click listener object.
                    viewModel.getTeacherExperience(schoolId).observe(this@MineFragment) {
                        dismissLoadingDialog()
                        if (it.isSuccess) {
                            // An empty teacher list aborts before anything is saved, so experience
                            // mode is not switched on.
                            if (ListUtils.isEmpty(it.result?.teacherList)) {
                                ToastUtil.showLongToast("老师账号信息没有完善")
                                return@observe
                            }
                            //切换成功
                            MySpUtils.setExchangeTime(System.currentTimeMillis())
                            MySpUtils.setExperience(true)
                            MySpUtils.saveLoginInfo(it.result!!)
                            Observable.timer(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe { aLong: Long? ->
                                    requireActivity().finish()
                                    startActivity(MainActivity.getIntent(context))
                                }
                        } else {
                            ToastUtil.showLongToast(it.e?.message)
                        }
                    }
                }
            })
            dialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: IsLoginEvent) {
        // Only a login event reloads; logout events are ignored.
        if (bean.isLogin) load()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header each time the tab returns to the foreground.
        teacherInfo()
    }

    companion object {
        /**
         * Lives for the whole process and is shared by every MineFragment, so a wallet visit
         * started in one instance affects load in another.
         */
        var isClickOpenWalletPage = false
    }

}
