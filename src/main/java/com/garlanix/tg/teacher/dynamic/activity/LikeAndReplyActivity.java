/*
 * Hosts a single LikeAndReplyFragment. The fragment is created from all of the launching intent's
 * extras, so the "title" put by getIntent is handed to LikeAndReplyFragment.newInstance.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.dynamic.fragment.LikeAndReplyFragment;

/**
 * 点赞回复
 */
@Deprecated
public class LikeAndReplyActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String title) {
        Intent intent = new Intent(context, LikeAndReplyActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return LikeAndReplyFragment.newInstance(getIntent().getExtras());
    }
}
