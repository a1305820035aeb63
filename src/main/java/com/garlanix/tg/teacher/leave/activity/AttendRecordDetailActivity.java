/*
 * Shows the detail of one school entry or exit record, looked up by id. initEventAndData reads the
 * id, asks the presenter to load it and binds the views. The presenter answers through
 * getAttendRecordFinished, which fills the views, shows or hides the optional rows and keeps the
 * record for the picture preview. Tapping the phone icon opens a confirm dialog before calling.
 * Without CALL_PHONE permission the call is postponed: the permission is requested, and
 * onRequestPermissionsResult makes the call once it is granted.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.leave.contract.AttendRecordDetailContract;
import com.garlanix.tg.teacher.leave.model.AttendRecordDetail;
import com.garlanix.tg.teacher.leave.presenter.AttendRecordDetailPresenter;
import com.garlanix.tg.teacher.photopreview.PreviewActivity;
import com.garlanix.tg.teacher.utils.TimeUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 上下学进出校园 记录详情
 * <p>--废弃
 */
@Deprecated
public class AttendRecordDetailActivity extends MVPActivity<AttendRecordDetailPresenter> implements AttendRecordDetailContract.View, View.OnClickListener {

    private Toolbar toolbar;
    private ImageView ivHeadImg;
    private ImageView ivCallParentPhone;
    private TextView tvChildName;
    private TextView tvChildParentPhone;
    private TextView tvLeaveTime;
    private TextView tvLeavePeople;
    private TextView tvLeavePhone;
    private TextView tvLeaveType;
    private TextView tvSeePicture;
    private TextView tvManager;
    private TextView tvRecordType;
    private TextView tvLeaveReason;
    private LinearLayout mLlLeaveReason;
    private LinearLayout mLlSeePicture;
    private LinearLayout mLlLeavePeople;
    private LinearLayout mLlLeavePhone;
    private LinearLayout mLlRecordType;

    /**
     * Record id from the "id" extra; it is 0 when the extra is absent.
     */
    private long id;
    /**
     * Set only after a successful load, so until then tapping the picture link does nothing.
     */
    private AttendRecordDetail recordDetail;

    /**
     * Puts the id under the "id" key, which initEventAndData reads back.
     */
    public static Intent getIntent(Context context, long id) {
        Intent intent = new Intent();
        intent.setClass(context, AttendRecordDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivHeadImg = (ImageView) findViewById(R.id.iv_head_img);
        ivCallParentPhone = (ImageView) findViewById(R.id.iv_call_parent_phone);
        tvChildName = (TextView) findViewById(R.id.tv_child_name);
        tvChildParentPhone = (TextView) findViewById(R.id.tv_child_parent_phone);
        tvLeaveTime = (TextView) findViewById(R.id.tv_leave_time);
        tvLeavePeople = (TextView) findViewById(R.id.tv_leave_people);
        tvLeavePhone = (TextView) findViewById(R.id.tv_leave_phone);
        tvLeaveType = (TextView) findViewById(R.id.tv_leave_type);
        tvSeePicture = (TextView) findViewById(R.id.tv_see_picture);
        tvManager = (TextView) findViewById(R.id.tv_manager);
        tvRecordType = (TextView) findViewById(R.id.tv_record_type);
        tvLeaveReason = (TextView) findViewById(R.id.tv_leave_reason);
        mLlLeaveReason = (LinearLayout) findViewById(R.id.ll_leave_reason);
        mLlSeePicture = (LinearLayout) findViewById(R.id.ll_see_picture);
        mLlLeavePeople = (LinearLayout) findViewById(R.id.ll_leave_people);
        mLlLeavePhone = (LinearLayout) findViewById(R.id.ll_leave_phone);
        mLlRecordType = (LinearLayout) findViewById(R.id.ll_record_type);
        ivCallParentPhone.setOnClickListener(this);
        tvSeePicture.setOnClickListener(this);
        setToolBar(toolbar, "记录详情");
    }

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * Dials with ACTION_CALL only if the permission is already held; otherwise it just starts the
     * permission request, and the call is made later from onRequestPermissionsResult.
     */
    public void call(String phone) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * Both the message and the number dialed are read from the shown phone text, the second one at
     * the moment the button is tapped.
     */
    public void callPhoneA() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setMessage("拨打电话:" + tvChildParentPhone.getText().toString());
        builder.setTitle("提示");
        // The cancel handler is empty, so nothing is done beyond the dialog's own handling.
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            call(tvChildParentPhone.getText().toString());
        });
        builder.create().show();
    }

    /**
     * Returns true only when the permission is already granted. On false the request is
     * asynchronous, and its answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            result = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
        return result;
    }

    @Override
    public void getAttendRecordFinished(boolean isSuccess, AttendRecordDetail result, String message) {
        if (isSuccess) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideCircleTransform(this));
            // A null child URL falls back to the default avatar resource; the same image also
            // serves as placeholder and error image, all cropped to a circle.
            Glide.with(this).load(result.getChildUrl() != null ? result.getChildUrl() : R.mipmap.ic_morentouxiang)
                    .apply(options)
                    .placeholder(R.mipmap.ic_morentouxiang)
                    .error(R.mipmap.ic_morentouxiang)
                    .into(ivHeadImg);
            tvChildName.setText(result.getChildName());
            tvChildParentPhone.setText(result.getParentPhone());
            // The attendance time is treated as milliseconds and formatted with the pattern given.
            tvLeaveTime.setText(TimeUtil.getStringForMillis(result.getAttendanceTime(), "yyyy-MM-dd HH:mm:ss"));
            // Each optional row is hidden only when its value is null; an empty string still shows
            // the row with blank text.
            mLlLeavePeople.setVisibility(result.getPickUpIdentity() != null ? View.VISIBLE : View.GONE);
            tvLeavePeople.setText(result.getPickUpIdentity());
            mLlLeavePhone.setVisibility(result.getPickUpPhone() != null ? View.VISIBLE : View.GONE);
            tvLeavePhone.setText(result.getPickUpPhone());
            mLlSeePicture.setVisibility(result.getFaceUrl() != null ? View.VISIBLE : View.GONE);
            // The link text and its link colour appear only when a face picture exists; otherwise
            // the text is blank in the normal colour.
            tvSeePicture.setText(result.getFaceUrl() != null ? "查看图片" : "");
            tvSeePicture.setTextColor(Color.parseColor(result.getFaceUrl() != null ? "#80ABEC" : "#333333"));
            tvManager.setText(result.getTeacherName());
            // The row is hidden for 0 and for values above 2. Value 1 shows QR-code verification;
            // every other shown value, including 2 or a negative, shows phone verification.
            mLlRecordType.setVisibility(result.getIdentityMethod() == 0 || result.getIdentityMethod() > 2 ? View.GONE : View.VISIBLE);
            tvRecordType.setText(result.getIdentityMethod() == 1 ? "二维码验证" : "手机号验证");
            // Leave types 0 to 5 each have a label; any other value leaves whatever text the view
            // already holds.
            switch (result.getLeaveType()) {
                case 0:
                    tvLeaveType.setText("扫码离校");
                    break;
                case 1:
                    tvLeaveType.setText("家长/亲属接退");
                    break;
                case 2:
                    tvLeaveType.setText("机构接退");
                    break;
                case 3:
                    tvLeaveType.setText("校车接送");
                    break;
                case 4:
                    tvLeaveType.setText("自行离校");
                    break;
                case 5:
                    tvLeaveType.setText("老师办理离校");
                    break;
                default:
                    break;
            }
            mLlLeaveReason.setVisibility(result.getLeaveReason() != null ? View.VISIBLE : View.GONE);
            tvLeaveReason.setText(result.getLeaveReason());
            this.recordDetail = result;
        } else
            ToastUtil.showToast(message);
    }

    @Override
    protected void initEventAndData() {
        // Even a missing id (0) is still sent to the presenter.
        id = getIntent().getLongExtra("id", 0l);
        // The answer comes back through getAttendRecordFinished, which writes to the views that
        // initView binds.
        mPresenter.getAttendRecord(id);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_attend_record_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call_parent_phone:
                // With no phone number shown, no dialog appears.
                if (!tvChildParentPhone.getText().toString().isEmpty()) {
                    callPhoneA();
                }
                break;
            case R.id.tv_see_picture:
                // Opens the preview with a one-item list under "IMAGE_INFO", starting at position
                // 0 under "CURRENT_ITEM".
                if (recordDetail != null && recordDetail.getFaceUrl() != null) {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(recordDetail.getFaceUrl());
                    Intent intent = new Intent(this, PreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("IMAGE_INFO", imgList);
                    bundle.putInt("CURRENT_ITEM", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty grantResults array counts as a denial. When the permission is granted,
                // the current phone text is dialed straight away, without showing the dialog
                // again.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    showToast("请允许拨号权限后再试");
                else
                    call(tvChildParentPhone.getText().toString());
                break;
            default:
                break;
        }
    }
}
