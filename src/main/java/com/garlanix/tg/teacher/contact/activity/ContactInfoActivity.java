/*
 * Contact detail screen. onResume asks the presenter for the contact each time the screen returns.
 * When the contact arrives it is cached in contactBean and shown in the user info panel. The
 * panel's event callbacks then block the contact, call them, file a complaint, clear the chat,
 * send a message or edit the remark. Most actions do nothing until a contact has loaded. Calling
 * goes through a confirmation dialog and a runtime CALL_PHONE permission check.
 */
package com.garlanix.tg.teacher.contact.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.model.ChatUserInfo;
import com.garlanix.tg.im.widget.UserInfoPanel;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.contact.contract.ContactInfoContract;
import com.garlanix.tg.teacher.contact.model.ContactBean;
import com.garlanix.tg.teacher.contact.presenter.ContactInfoPresenter;
import com.garlanix.tg.teacher.im.activity.IMChatActivity;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;

@Deprecated
public class ContactInfoActivity extends MVPActivity<ContactInfoPresenter> implements ContactInfoContract.View, UserInfoPanel.IUserInfoEventListener {

    /**
     * Request code that links the permission request in call to the answer handled in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    private UserInfoPanel userInfoPanel;
    private ContactBean contactBean;

    private String fromUserId;
    private String toUserId;

    public static Intent getIntent(Context context, String toUserId) {
        Intent intent = new Intent(context, ContactInfoActivity.class);
        intent.putExtra("toUserId", toUserId);
        return intent;
    }

    /**
     * Maps the toggle to 1 for block and 0 for unblock. It sends the logged-in account id as a
     * string, the contact's user and client ids, and the IM login id.
     */
    @Override
    public void addBlackList(boolean b) {
        mPresenter.blackUser(b?1:0,""+ UserLoginManager.getInstance().getUserInfo().getUserId(),contactBean.getUserId(),fromUserId,contactBean.getClientId());
    }

    @Override
    public void blackUserFinished(boolean isSuccess, Result result, String message) {
        if (isSuccess) {
            ToastUtil.showToast("操作成功");
        } else {
            ToastUtil.showToast(message);
        }
    }

    /**
     * Dials straight away only when CALL_PHONE is already granted. Otherwise it starts the
     * permission request, and a later grant retries the call from onRequestPermissionsResult.
     */
    public void call(String phone) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    @Override
    public void callPhone() {
        callPhoneA();
    }

    /**
     * Asks for confirmation before dialing and shows the number in the dialog. Only the positive
     * button calls call, and the negative button just closes the dialog.
     */
    public void callPhoneA(){
        if (contactBean == null) return;
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setMessage("拨打电话:" + contactBean.getUserMobile());

        builder.setTitle("提示");
        builder.setNegativeButton("取消", (dialog, which) -> {

        });

        builder.setPositiveButton("确定", (dialog, which) -> {
            call(contactBean.getUserMobile());
        });

        CommonAlertDialog d = builder.create();
        d.show();
    }

    /**
     * Returns true when the permission is already granted. Otherwise it requests it and returns
     * false, and the answer arrives later through onRequestPermissionsResult.
     */
    public boolean checkReadPermission(String string_permission, int request_code) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, string_permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{string_permission}, request_code);
            flag = false;
        }
        return flag;
    }

    @Override
    public void complain() {
        if (contactBean == null) return;
        // The contact's client id is passed as the complaint target, not the toUserId from the
        // intent.
        startActivity(ComplainActivity.getIntent(this, fromUserId, contactBean.getClientId()));
    }

    /**
     * After confirmation, deletes only the local messages of the chat keyed by the contact's
     * client id.
     */
    @Override
    public void deleteChatRecord() {
        if (contactBean == null) return;
        new CommonAlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确定清空和" + contactBean.getNickName() + "的聊天记录吗？")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("清空", (dialog, which) -> {
                    dialog.dismiss();
                    C2CChatManager.getInstance().deleteLocalMessage(contactBean.getClientId());
                })
                .create()
                .show();
    }

    /**
     * Caches the contact for the action handlers and maps it onto the panel model. hidden == 1
     * means the contact is blacklisted, and the user signature fills the remark info line.
     */
    @Override
    public void getContactInfoFinished(boolean isSuccess, ContactBean contactBean, String message) {
        if (isSuccess && contactBean != null) {
            this.contactBean = contactBean;

            ChatUserInfo chatUserInfo = new ChatUserInfo();
            chatUserInfo.setAvatar(contactBean.getLogoURL());
            chatUserInfo.setInBlackList(contactBean.getHidden() == 1);
            chatUserInfo.setName(contactBean.getNickName());
            chatUserInfo.setRemarkInfo(contactBean.getUserSignature());
            chatUserInfo.setRemarkName(contactBean.getRemark());

            userInfoPanel.bindUserInfo(chatUserInfo);

        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    protected void initEventAndData() {
        // The sender id comes from the IM login, not from the intent, so this screen needs only
        // the target id to start.
        fromUserId = IMManager.getInstance().getLoginUserId();
        toUserId = getIntent().getStringExtra("toUserId");

        userInfoPanel = (UserInfoPanel) findViewById(R.id.user_info_panel);
        userInfoPanel.setUserInfoEventListener(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // An empty result array means the request was interrupted and is treated as a refusal.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("请允许拨号权限后再试");
            } else {
                // The grant answers a request made from call, so the dial is tried again with the
                // cached contact's number.
                call(contactBean.getUserMobile());
            }
        }
    }

    /**
     * Reloads on every resume, not only on create, so a remark changed in ChangeRemarkActivity
     * shows when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getContactInfo(fromUserId, toUserId);
    }

    @Override
    public void sendMessage() {
        if (contactBean != null) {
            // The chat title prefers the remark and falls back to the nickname when the remark is
            // null.
            IMChatActivity.startActivity(this, contactBean.getClientId(), contactBean.getRemark() != null ? contactBean.getRemark() : contactBean.getNickName());
        }
    }

    @Override
    public void updateRemarkName() {
        if (contactBean == null) return;
        // Passes the toUserId from the intent, not the client id, along with the current remark to
        // pre-fill the editor.
        startActivity(ChangeRemarkActivity.getIntent(this, fromUserId, toUserId, contactBean.getRemark()));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_info;
    }

}
