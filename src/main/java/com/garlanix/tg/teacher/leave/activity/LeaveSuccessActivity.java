/*
 * Shows a confirmation built from the "tip" extra and offers the ways out of the leave flow. Each
 * exit passes the simple names of LeaveScanActivity, PhoneLeaveActivity and ScanResultActivity to
 * ActivityUtils.removeActivity before finishing. The exits differ only in whether they post an
 * EventRefreshBean and whether they start a fresh LeaveScanActivity.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.leave.model.EventRefreshBean;
import com.garlanix.tg.teacher.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class LeaveSuccessActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView tvSignOutTip;

    /**
     * The tip travels as a plain string extra under the key "tip", which onCreate reads back.
     */
    public static Intent getIntent(Context context, String tip) {
        Intent intent = new Intent();
        intent.setClass(context, LeaveSuccessActivity.class);
        intent.putExtra("tip", tip);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_success);

        toolbar = findViewById(R.id.toolbar);
        tvSignOutTip = findViewById(R.id.tv_sign_out_tip);

        setToolBar(toolbar, "离校成功");

        String tip = getIntent().getStringExtra("tip");
        // getStringExtra returns null when the extra is missing, and string concatenation then
        // renders it as the text "null" before the fixed suffix.
        tvSignOutTip.setText(tip + "已被接退");

        // The toolbar arrow does the same as the hardware back key: it posts the refresh event,
        // clears the three flow screens, reopens scanning and finishes.
        toolbar.setNavigationOnClickListener(view -> {
            EventBus.getDefault().post(new EventRefreshBean());
            ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
            ActivityUtils.removeActivity(PhoneLeaveActivity.class.getSimpleName());
            ActivityUtils.removeActivity(ScanResultActivity.class.getSimpleName());
            startActivity(LeaveScanActivity.getIntent(this));
            finish();
        });

        findViewById(R.id.tv_btn_back).setOnClickListener(this);
        findViewById(R.id.tv_btn_continue).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaves the flow: it posts the refresh event and clears the flow screens but does not
            // reopen scanning.
            case R.id.tv_btn_back:
                EventBus.getDefault().post(new EventRefreshBean());
                ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
                ActivityUtils.removeActivity(PhoneLeaveActivity.class.getSimpleName());
                ActivityUtils.removeActivity(ScanResultActivity.class.getSimpleName());
                finish();
                break;
            // Starts another scan at once; this path posts no refresh event.
            case R.id.tv_btn_continue:
                ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
                ActivityUtils.removeActivity(PhoneLeaveActivity.class.getSimpleName());
                ActivityUtils.removeActivity(ScanResultActivity.class.getSimpleName());
                startActivity(LeaveScanActivity.getIntent(this));
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // After finishing, the key is still passed to super, so the default back handling runs as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventRefreshBean());
            ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
            ActivityUtils.removeActivity(PhoneLeaveActivity.class.getSimpleName());
            ActivityUtils.removeActivity(ScanResultActivity.class.getSimpleName());
            startActivity(LeaveScanActivity.getIntent(this));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
