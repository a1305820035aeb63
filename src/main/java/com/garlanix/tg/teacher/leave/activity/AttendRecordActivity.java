/*
 * Screen that hosts a single AttendRecordFragment, built by the SingleFragmentActivity base.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.leave.fragment.AttendRecordFragment;

/**
 * 上下学进出校园的记录
 * <p>----废弃
 */
@Deprecated
public class AttendRecordActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AttendRecordActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        // getIntent() here is Activity's launching intent, not the static factory above; its
        // extras, or null when there are none, are passed to the fragment.
        return AttendRecordFragment.newInstance(getIntent().getExtras());
    }

}
