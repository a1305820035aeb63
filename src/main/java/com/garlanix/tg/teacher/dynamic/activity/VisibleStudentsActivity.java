/*
 * Hosts a VisibleStudentsFragment for a teacher-id string. getIntent stores the string under
 * "teacherIds", and onCreateFragment passes the intent extras on to the fragment factory.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.dynamic.fragment.VisibleStudentsFragment;

public class VisibleStudentsActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String teacherIds) {
        Intent intent = new Intent(context, VisibleStudentsActivity.class);
        intent.putExtra("teacherIds", teacherIds);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The whole extras Bundle, including "teacherIds", is handed unchanged to newInstance.
        return VisibleStudentsFragment.newInstance(getIntent().getExtras());
    }
}
