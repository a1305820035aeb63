/*
 * Injects the presenter into CircleDetailFragment for Dagger: it holds a presenter provider and,
 * on each injectMembers call, fetches a presenter and assigns it through the MVPFragment injector.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.MVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.CircleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailFragment_MembersInjector implements MembersInjector<CircleDetailFragment> {
    private final Provider<CircleDetailPresenter> mPresenterProvider;

    public CircleDetailFragment_MembersInjector(Provider<CircleDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CircleDetailFragment> create(Provider<CircleDetailPresenter> mPresenterProvider) {
        return new CircleDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CircleDetailFragment instance) {
        // get() is called on every injection rather than once at construction, so the provider's
        // scoping decides whether fragments share a presenter.
        MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
