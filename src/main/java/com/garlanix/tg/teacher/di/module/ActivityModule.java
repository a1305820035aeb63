/*
 * Dagger module that hands the Activity passed to its constructor to any @ActivityScope component
 * that asks for an Activity. That component keeps one instance.
 */
package com.garlanix.tg.teacher.di.module;

import android.app.Activity;

import com.garlanix.tg.teacher.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }
}
