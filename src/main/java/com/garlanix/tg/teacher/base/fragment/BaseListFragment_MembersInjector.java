/*
 * Injects a BaseListFragment by taking one presenter from the provider on each injectMembers call
 * and handing it to the presenter field injector of BaseMVPFragment. create builds an injector
 * around the given provider.
 */
package com.garlanix.tg.teacher.base.fragment;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseListFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseListFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseListFragment<T>> create(Provider<T> provider) {
        return new BaseListFragment_MembersInjector<T>(provider);
    }

    @Override
    public void injectMembers(BaseListFragment<T> instance) {
        BaseMVPFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
