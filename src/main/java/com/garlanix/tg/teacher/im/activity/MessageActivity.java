/*
 * Hosts the session list fragment and forwards its own intent extras to it. MessageFragment casts
 * its activity to this class to install its toolbar, so it must run inside this activity.
 */
package com.garlanix.tg.teacher.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.im.fragment.MessageFragment;

@Deprecated
public class MessageActivity extends SingleFragmentActivity {


    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        MessageFragment fragment = MessageFragment.newInstance(getIntent().getExtras());
        return fragment;
    }
}
