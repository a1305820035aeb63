/*
 * Fills the presenter field of the activity through Dagger: the provider given at creation
 * supplies a new or shared presenter each time injectMembers runs.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.DailyCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyCommentActivity_MembersInjector implements MembersInjector<DailyCommentActivity> {
  private final Provider<DailyCommentPresenter> mPresenterProvider;

  public DailyCommentActivity_MembersInjector(Provider<DailyCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DailyCommentActivity> create(
      Provider<DailyCommentPresenter> mPresenterProvider) {
    return new DailyCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DailyCommentActivity instance) {
    // The presenter is assigned through the base activity's injector.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
