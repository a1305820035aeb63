/*
 * Dagger injector that fills the presenter of a BaseLoadingActivity by reusing the static setter
 * of MVPActivity_MembersInjector.
 */
package com.garlanix.tg.teacher.base.activity;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadingActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseLoadingActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseLoadingActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseLoadingActivity<T>> create(Provider<T> mPresenterProvider) {
        return new BaseLoadingActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadingActivity<T> instance) {
        // Asks the provider for a value on every injection; whether it is shared depends on the
        // provider's binding.
        MVPActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
