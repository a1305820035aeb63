/*
 * Hosts the video picker screen by giving the single-fragment base activity a VideoSelectFragment
 * built from the launching intent's extras.
 */
package com.garlanix.tg.teacher.ui.videoSelect.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.ui.videoSelect.fragment.VideoSelectFragment;

/**
 * 视频选择
 */

public class VideoSelectActivity extends SingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return VideoSelectFragment.newInstance(getIntent().getExtras());
    }
}
