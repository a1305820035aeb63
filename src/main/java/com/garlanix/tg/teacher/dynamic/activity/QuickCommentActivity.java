/*
 * Hosts one QuickCommentFragment, built from the launching intent's "level" int (0 when absent)
 * and its "subjectTypeCode" string (null when absent).
 */
package com.garlanix.tg.teacher.dynamic.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.dynamic.fragment.QuickCommentFragment;

/**
 * 快捷评论
 */
public class QuickCommentActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return (QuickCommentFragment.getInstance
                (getIntent().getIntExtra("level", 0),
                        getIntent().getStringExtra("subjectTypeCode")));
    }
}
