/*
 * QR-code scanning screen for pupils leaving school. onStart starts the camera and scanning, and
 * onStop stops both. A decoded code pauses scanning and goes to the presenter. The presenter's
 * answer either opens ScanResultActivity or shows a toast and resumes scanning. Buttons toggle the
 * flashlight or open the phone-number leave screen and the record screen; both of those stop the
 * camera first. An image returned with request code 10002 is decoded as a QR code too.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.leave.contract.LeaveScanContract;
import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.leave.presenter.LeaveScanPresenter;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.List;

/**
 * 上下学进出校园，扫码离校/手机离校/查看记录
 * <p>
 * ----废弃
 */
@Deprecated
public class LeaveScanActivity extends MVPActivity<LeaveScanPresenter> implements LeaveScanContract.View, QRCodeView.Delegate {
    private Toolbar toolbar;

    private ZXingView mZXingView;

    private TextView tvOutCode;
    private TextView tvOutRecord;

    private ImageView switchFlashIv;

    /**
     * Tracks the flashlight state for the toggle; the icon always shows the action the next tap
     * will take.
     */
    private boolean isFlashOpen = false;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LeaveScanActivity.class);
        return intent;
    }

    //接口回调信息
    @Override
    public void checkoutQRCodeFinished(boolean isSuccess, LeaveResultBean result, String message) {
        if (isSuccess) {
            // Scanning stays paused here. It resumes when this screen returns, because onStart
            // calls startSpotAndShowRect.
            startActivity(ScanResultActivity.getIntent(mContext, result));
        } else {
            ToastUtil.showToast(message);
            //一个扫码结果处理接口失败，需要重新回复，再次扫码，否则一直没反应
            mZXingView.startSpot();
        }
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "");
        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        tvOutCode = (TextView) findViewById(R.id.tv_out_code);
        tvOutRecord = (TextView) findViewById(R.id.tv_out_record);
        switchFlashIv = (ImageView) findViewById(R.id.switch_flash);
        //二维码libs 扫码监听
        mZXingView.setDelegate(this);

        switchFlashIv.setOnClickListener(v -> {
            if (isFlashOpen) {
                mZXingView.closeFlashlight();
                switchFlashIv.setImageResource(R.mipmap.ic_open_flash);
                isFlashOpen = false;
            } else {
                mZXingView.openFlashlight();
                switchFlashIv.setImageResource(R.mipmap.ic_close_flash);
                isFlashOpen = true;
            }
        });

        //跳转手机号离校
        tvOutCode.setOnClickListener(v -> {
            // The camera is released before the next screen opens; onStart restarts it on return.
            mZXingView.stopSpot();
            mZXingView.stopCamera();
            startActivity(PhoneLeaveActivity.getIntent(this));
        });

        //跳转离校记录界面
        tvOutRecord.setOnClickListener(v -> {
            mZXingView.stopSpot();
            mZXingView.stopCamera();
            startActivity(AttendRecordActivity.getIntent(this));
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_leave_scan;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    //扫描成功
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Stopping recognition first keeps further decodes from sending duplicate checks while
        // this one is pending.
        mZXingView.stopSpot();
        mPresenter.checkoutQRCode(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness hint is appended once and removed by cutting the tip at its start. For
        // example, "Align code" plus the hint becomes "Align code\n..." and goes back to "Align
        // code" when light returns.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    //打开相机异常
    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showToast("打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning resumes for any result, including a cancelled one.
        mZXingView.startSpotAndShowRect();

        // Only the first returned image is decoded, and only when its path is non-null.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            List<ImageItem> imageList = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
            if (ListUtils.size(imageList) > 0) {
                String picturePath = imageList.get(0).imagePath;
                if (picturePath != null) {
                    mZXingView.decodeQRCode(picturePath);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();//识别二维码
        mZXingView.startSpotAndShowRect();//开始预览
    }

    ////////////////二维码的生命周期调用
    @Override
    protected void onStop() {
        // Tears down the scan view on every stop; onStart sets the camera up again.
        mZXingView.stopSpotAndHiddenRect();
        mZXingView.stopCamera();
        mZXingView.onDestroy();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }
}
