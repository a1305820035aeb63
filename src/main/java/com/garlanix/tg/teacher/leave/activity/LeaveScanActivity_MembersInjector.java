/*
 * Dagger members injector for LeaveScanActivity. Each injectMembers call gets a LeaveScanPresenter
 * from the provider and assigns it to the activity's mPresenter through the
 * MVPActivity_MembersInjector helper.
 */
package com.garlanix.tg.teacher.leave.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.leave.presenter.LeaveScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveScanActivity_MembersInjector
    implements MembersInjector<LeaveScanActivity> {
  private final Provider<LeaveScanPresenter> mPresenterProvider;

  public LeaveScanActivity_MembersInjector(Provider<LeaveScanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeaveScanActivity> create(
      Provider<LeaveScanPresenter> mPresenterProvider) {
    return new LeaveScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeaveScanActivity instance) {
    // get() is called per injection, so the provider's scope decides whether instances are shared.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
