/*
 * Starts the wallet flow from a fragment by checking whether a wallet is open, then either routing
 * to the wallet page or asking for consent and an account type first. openWalletPage stores the
 * fragment weakly and shows a loading dialog. It then observes WalletVM and branches on each
 * emission, and the consent dialog's confirm leads to selectAccountType. The fragment, the view
 * model, the loading dialog and the dialog's context are all held through weak references in this
 * singleton. So openWalletPage must run first for the other helpers to find a fragment or context.
 */
package com.garlanix.tg.teacher.ui.wallet.utils

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog
import com.garlanix.tg.common.utils.ListUtils
import com.garlanix.tg.parent.ui.wallet.viewmodel.WalletVM
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.ui.wallet.dialog.AccountTypeDialog
import com.garlanix.tg.teacher.ui.wallet.dialog.PersionalInfoProtectDialog
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.widget.dialog.DialogFactory

import java.lang.ref.WeakReference

object WalletUtil {

    /**
     * This is set only by openWalletPage. getViewmodel, selectAccountType and showLoadingDialog
     * all read the fragment through it and get nothing before that call.
     */
    var mWeakReference: WeakReference<Fragment>?=null;
    var mDialogWeakReference:WeakReference<LoadingDialog>?=null;
    private var mViewmodel:WeakReference<WalletVM>?=null;
    private var mDialogContext:WeakReference<Context?>?=null;

    fun getViewmodel():WalletVM?{
        // A cached VM is returned even if mWeakReference now points to another fragment. Only a
        // null or cleared reference triggers a new ViewModelProvider lookup.
        if (mViewmodel==null || mViewmodel?.get()==null){
           var fragment= mWeakReference?.get();
           fragment?.let {
               mViewmodel= WeakReference(ViewModelProvider(it).get(WalletVM::class.java));
           }
        }
        return mViewmodel?.get();
    }

    /**
     * 查询钱包开通状态：已开通则跳转钱包页面，否则先弹出个人信息保护提示，确认后选择账户类型
     */
    fun openWalletPage(fragment: Fragment){
        val context = fragment.requireContext();
        // This must precede showLoadingDialog and getViewmodel, because both read the fragment
        // from this reference.
        mWeakReference= WeakReference(fragment);
        showLoadingDialog("");
        // The observer is tied to the fragment's lifecycle, and each emission closes the loading
        // dialog before branching.
        getViewmodel()?.isOpenWallet()?.observe(fragment){
            val isOpenWalletDataBean=it as ComponentResponseBean<ArrayList<Any?>>;
            dismissLoadingDialog();
            if (isOpenWalletDataBean.isSuccess){
                 // An empty result list leads to the consent dialog, while a non-empty one routes
                 // straight to /walletPage.
                 if (ListUtils.isEmpty(isOpenWalletDataBean.result)){
                     val persionalInfoProtectDialog:PersionalInfoProtectDialog=
                         PersionalInfoProtectDialog(context,StringUtils.getString(R.string.persional_info_protect));
                     persionalInfoProtectDialog.iClickConfirmListener = {
                          selectAccountType();
                     }
                     persionalInfoProtectDialog.show();
                 }else{
                     JumpUtil.jumpFlutter(context, "/walletPage");
                 }
            }else{
                // The toast text comes from the error's message, which may be null.
                ToastUtil.showLongToast(isOpenWalletDataBean.e?.message);
            }
        }
    }

    fun selectAccountType(){
        // If the stored fragment has been collected, the context is null and the call does
        // nothing.
        val context=mWeakReference?.get()?.requireContext();
        context?.let {
            // The teacher app skips the choice and always opens with the personal account type.
            // Other packages let AccountTypeDialog supply the type.
            if (isTeacherPort()){
                JumpUtil.jumpFlutterWithParam(it,"/openWallet", mapOf("accountType" to AccountTypeDialog.TYPE_PERSION));
            }else{
                var accountTypeDialog=AccountTypeDialog(it);
                accountTypeDialog.iClickConfirmListener = { accountType->
                    JumpUtil.jumpFlutterWithParam(it,"/openWallet", mapOf("accountType" to accountType));
                }
                accountTypeDialog.show();
            }
        }
    }

    /**
     * This compares the running package name with the teacher app's package, so the same code
     * behaves differently when built into another package.
     */
    fun isTeacherPort():Boolean{
        return StringUtils.equals(AppUtils.getAppPackageName(),"com.garlanix.tg.teacher");
    }






    fun showLoadingDialog(msg: String?) {
        // A new dialog is made once the previous one has been collected or belongs to another
        // context; otherwise it is reused.
        val currentContext = mWeakReference?.get()?.context
        if (mDialogWeakReference?.get()==null || mDialogContext?.get()!==currentContext){
            // The context stays null when no fragment is stored, and the dialog is then built with
            // a null context.
            var context:Context?=null;
            mWeakReference?.get()?.let {
                context=it.requireContext();
            }
            var progressDialog=  DialogFactory.getLoadingDialog(
                 context);
            mDialogWeakReference= WeakReference(progressDialog);
            mDialogContext= WeakReference(context);
        }
        // The message is updated on every call, but show runs only when the dialog is hidden, so
        // repeated calls keep a single visible dialog.
        mDialogWeakReference?.get()?.let {
            it.setMessage(msg);
            if (!it.isShowing) {
                it.show();
            }
        }
    }

    fun dismissLoadingDialog(){
        // Nothing happens when no dialog was made, when it was collected, or when it is already
        // hidden.
        mDialogWeakReference?.let {
            val messageDialog = it.get();
            if (messageDialog != null && messageDialog.isShowing) messageDialog.dismiss();
        }
    }



}
