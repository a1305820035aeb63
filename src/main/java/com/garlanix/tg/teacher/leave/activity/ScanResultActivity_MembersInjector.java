/*
 * Supplies ScanResultActivity with its presenter: create or the constructor keeps a Provider of
 * ScanResultPresenter, and injectMembers passes one presenter from it, with the activity, to
 * MVPActivity_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.leave.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.leave.presenter.ScanResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultActivity_MembersInjector implements MembersInjector<ScanResultActivity> {
  private final Provider<ScanResultPresenter> mPresenterProvider;

  public ScanResultActivity_MembersInjector(Provider<ScanResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanResultActivity> create(
      Provider<ScanResultPresenter> mPresenterProvider) {
    return new ScanResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanResultActivity instance) {
    // The provider is asked on every call, so whether two activities share one presenter depends
    // on how that provider is bound.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
