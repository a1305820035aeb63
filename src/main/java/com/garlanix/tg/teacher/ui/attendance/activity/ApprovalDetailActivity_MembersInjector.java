/*
 * Supplies a presenter to an ApprovalDetailActivity for the dependency injector. It is built
 * around a presenter provider, and each injectMembers call takes one presenter from that provider
 * and stores it through the shared MVPActivity injection helper.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalDetailActivity_MembersInjector
    implements MembersInjector<ApprovalDetailActivity> {
  private final Provider<ApprovalDetailPresenter> mPresenterProvider;

  public ApprovalDetailActivity_MembersInjector(
      Provider<ApprovalDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApprovalDetailActivity> create(
      Provider<ApprovalDetailPresenter> mPresenterProvider) {
    return new ApprovalDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalDetailActivity instance) {
    // The presenter is requested at injection time, not at construction, so whatever the provider
    // yields on this call is what the activity gets.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
