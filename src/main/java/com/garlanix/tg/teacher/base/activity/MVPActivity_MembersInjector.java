/*
 * Dagger injector that sets the presenter field of an MVPActivity with a value from the provider.
 */
package com.garlanix.tg.teacher.base.activity;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPActivity_MembersInjector<T extends BasePresenter>
        implements MembersInjector<MVPActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public MVPActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<MVPActivity<T>> create(
            Provider<T> mPresenterProvider) {
        return new MVPActivity_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(MVPActivity<T> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static so BaseLoadingActivity_MembersInjector can reuse it. It writes the protected field
     * directly, which works because both classes share a package.
     */
    public static <T extends BasePresenter> void injectMPresenter(
            MVPActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
