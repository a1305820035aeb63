/*
 * Hosts a single fragment. It passes the launching intent's extras, which may be null, to
 * InviteStudentFragment.newInstance and returns the result for the base class to show.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.ui.live.fragment.InviteStudentFragment;

public class InviteStudentActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return InviteStudentFragment.newInstance(getIntent().getExtras());
    }

}
