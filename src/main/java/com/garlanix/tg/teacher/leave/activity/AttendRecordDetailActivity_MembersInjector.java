/*
 * Dagger members injector for AttendRecordDetailActivity. injectMembers takes a presenter from the
 * provider on each call and stores it in the activity through MVPActivity_MembersInjector's
 * mPresenter setter.
 */
package com.garlanix.tg.teacher.leave.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.leave.presenter.AttendRecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendRecordDetailActivity_MembersInjector
    implements MembersInjector<AttendRecordDetailActivity> {
  private final Provider<AttendRecordDetailPresenter> mPresenterProvider;

  public AttendRecordDetailActivity_MembersInjector(
      Provider<AttendRecordDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendRecordDetailActivity> create(
      Provider<AttendRecordDetailPresenter> mPresenterProvider) {
    return new AttendRecordDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendRecordDetailActivity instance) {
    // A fresh get() runs on every injection, so whether the instance is shared depends on the
    // provider's scope.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
