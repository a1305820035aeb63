/*
 * Dagger member injector for StartLiveFragment. injectMembers takes a StartLivePresenter from the
 * provider and passes it to BaseMVPFragment_MembersInjector to set the fragment's mPresenter. Each
 * injection calls the provider again, so instance sharing depends on the binding's scope.
 */
package com.garlanix.tg.teacher.ui.live.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.ui.live.presenter.StartLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartLiveFragment_MembersInjector implements MembersInjector<StartLiveFragment> {
  private final Provider<StartLivePresenter> mPresenterProvider;

  public StartLiveFragment_MembersInjector(Provider<StartLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartLiveFragment> create(
      Provider<StartLivePresenter> mPresenterProvider) {
    return new StartLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartLiveFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
