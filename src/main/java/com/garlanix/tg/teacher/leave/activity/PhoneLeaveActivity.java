/*
 * Lets the user enter a phone number and either look up the children linked to it or dial it. Both
 * buttons close the keyboard and act only on a non-empty number that StringUtils.isPhone accepts.
 * A lookup goes to the presenter's leavePhone. PhoneLeaveFinished shows the children in a
 * ChildListPopupWindow, a pick calls the presenter's leave, and leaveFinished opens
 * ScanResultActivity on success. Dialing asks for confirmation, then places the call once
 * CALL_PHONE is granted, resuming from onRequestPermissionsResult if the grant had to be
 * requested.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.leave.contract.PhoneLeaveContract;
import com.garlanix.tg.teacher.leave.model.LeaveChildListBean;
import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.leave.presenter.PhoneLeavePresenter;
import com.garlanix.tg.teacher.leave.widget.ChildListPopupWindow;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.KeyBoardUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.List;

@Deprecated
public class PhoneLeaveActivity extends MVPActivity<PhoneLeavePresenter>
        implements PhoneLeaveContract.View {
    /**
     * Must match the code that call passes to checkReadPermission, or onRequestPermissionsResult
     * will not resume the pending call.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;  //这个参数是判断是那个权限的请求码

    private Toolbar toolbar;
    private EditText edPhone;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneLeaveActivity.class);
        return intent;
    }


    private void addPhone() {
        KeyBoardUtils.closeKeyBoard(this);
        // The empty check and the format check show the same toast; an empty string is rejected
        // before isPhone sees it.
        if (edPhone.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (!StringUtils.isPhone(edPhone.getText().toString())) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        mPresenter.leavePhone(edPhone.getText().toString());
    }

    private void callPhone() {
        KeyBoardUtils.closeKeyBoard(this);
        if (edPhone.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (!StringUtils.isPhone(edPhone.getText().toString())) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        callPhoneA();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_leave_phone;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        edPhone = findViewById(R.id.ed_phone);
        toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "手机号码");
        // The back arrow clears any existing LeaveScanActivity and starts a fresh one before
        // finishing, the same as the hardware back key.
        toolbar.setNavigationOnClickListener(view -> {
            ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
            startActivity(LeaveScanActivity.getIntent(this));
            finish();
        });
        findViewById(R.id.tv_btn_ok).setOnClickListener(v -> {
           addPhone();
        });

        findViewById(R.id.tv_btn_call_phone).setOnClickListener(v -> {
           callPhone();
        });
    }

    @Override
    public void PhoneLeaveFinished(boolean isSuccess, List<LeaveChildListBean> data, String error) {
        if (isSuccess){
            if (data.size()>0){
                ChildListPopupWindow childListPopupWindow=new ChildListPopupWindow();
                childListPopupWindow.showPopupWindow(this,data);
                childListPopupWindow.setOnChildSelectedListener(result->{
                    // The id becomes a string by concatenation with an empty string, e.g. 7
                    // becomes "7".
                    mPresenter.leave(result.getPhoneUserId(),result.getId()+"");
                });
            }else {
                ToastUtil.showToast("暂无学生");
            }
        }else {
            ToastUtil.showToast(error);
        }
    }

    @Override
    public void leaveFinished(boolean isSuccess, LeaveResultBean data, String error) {
        if (isSuccess){
            // The leave result bean is handed straight to ScanResultActivity's intent.
            startActivity(ScanResultActivity.getIntent(this,data));
        }else {
            ToastUtil.showToast(error);
        }
    }

    /**
     * Places the call with ACTION_CALL only when the permission is already granted; otherwise
     * checkReadPermission has just requested it, and the call resumes in
     * onRequestPermissionsResult.
     */
    public void call(String number) {
        //检查拨打电话权限
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    public void callPhoneA(){
        CommonAlertDialog.Builder builder=new CommonAlertDialog.Builder(this);
        // The message shows the number as it is at this moment; the confirm button reads the field
        // again when tapped.
        builder.setMessage("拨打电话:"+edPhone.getText().toString());
        builder.setTitle("提示");
        // The cancel listener is empty, so no call is placed on that path.
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            call(edPhone.getText().toString());
        });
        builder.create().show();
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request and returns false, and callers must wait for onRequestPermissionsResult.
     */
    public boolean checkReadPermission(String string_permission,int request_code) {
        boolean flag = false;
        int readpermission = ContextCompat.checkSelfPermission(this, string_permission);
        if (readpermission != PackageManager.PERMISSION_GRANTED)//没有允许
        {
            ActivityCompat.requestPermissions(this, new String[]{string_permission}, request_code);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 权限申请反馈
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty results array means the request was interrupted, and it is treated the
                // same as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //用户拒绝权限申请
                    showToast("请允许拨号权限后再试");
                } else {
                    // The number is read from the field again, so the call uses whatever the field
                    // holds when the grant arrives.
                    call(edPhone.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // After finishing, the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
            startActivity(LeaveScanActivity.getIntent(this));
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }
}
