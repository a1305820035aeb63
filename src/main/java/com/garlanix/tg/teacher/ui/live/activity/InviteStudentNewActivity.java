/*
 * Deprecated single-fragment host. It builds an InviteStudentNewFragment from the launching
 * intent's extras, which may be null, and returns it for the base class to show.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.ui.live.fragment.InviteStudentNewFragment;

@Deprecated
public class InviteStudentNewActivity extends SingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return InviteStudentNewFragment.newInstance(getIntent().getExtras());
    }
}
