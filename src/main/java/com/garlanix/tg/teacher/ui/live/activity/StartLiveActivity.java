/*
 * Hosts a single StartLiveFragment, which the SingleFragmentActivity base obtains from
 * onCreateFragment.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.ui.live.fragment.StartLiveFragment;

@Deprecated
public class StartLiveActivity extends SingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return StartLiveFragment.newInstance();
    }
}
