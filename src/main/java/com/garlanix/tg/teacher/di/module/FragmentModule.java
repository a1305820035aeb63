/*
 * Dagger module that gives fragment-scoped components the fragment's host Activity. getActivity()
 * is read when the value is first provided, returns null if the fragment is not attached, and
 * @FragmentScope then keeps that value.
 */
package com.garlanix.tg.teacher.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        return fragment.getActivity();
    }
}
