package com.garlanix.tg.teacher.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Activity that shows one fragment, made by onCreateFragment, as its whole content. After a
 * recreation the fragment restored by the system is kept.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    protected abstract Fragment onCreateFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, onCreateFragment())
                    .commit();
        }
    }
}
