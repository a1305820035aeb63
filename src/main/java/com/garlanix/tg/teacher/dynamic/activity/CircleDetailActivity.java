/*
 * Opens a screen that hosts a single CircleDetailFragment for one circle. The static getIntent
 * builders store circleId and, optionally, a dynamics flag. onCreateFragment copies both into the
 * fragment's arguments. onDestroy clears TrendsHelper's text line cache and calls
 * IMMLeaks.fixFocusedViewLeak.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.dynamic.fragment.CircleDetailFragment;
import com.garlanix.tg.teacher.dynamic.utils.TrendsHelper;
import com.garlanix.util.memoryLeaks.IMMLeaks;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context,Long circleId){
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circleId", circleId);
        return intent;
    }
    public static Intent getIntent(Context context,Long circleId,boolean dynamics) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("dynamics", dynamics);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {

        Bundle mbundle = new Bundle();
        // A missing circleId reads as 0 and a missing dynamics flag as false, so the shorter
        // builder yields dynamics false.
        mbundle.putLong("circleId", getIntent().getLongExtra("circleId",0));
        mbundle.putBoolean("dynamics",getIntent().getBooleanExtra("dynamics",false));
        return CircleDetailFragment.newInstance(mbundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        TrendsHelper.clearTextLineCache();

        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
