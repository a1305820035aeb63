/*
 * Dagger members injector for LiveHistoryActivity. On each injectMembers call it takes a
 * MyLivePresenter from its provider and stores it in the activity's mPresenter field through
 * MVPActivity_MembersInjector.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.live.presenter.MyLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveHistoryActivity_MembersInjector implements MembersInjector<LiveHistoryActivity> {
  private final Provider<MyLivePresenter> mPresenterProvider;

  public LiveHistoryActivity_MembersInjector(Provider<MyLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveHistoryActivity> create(
      Provider<MyLivePresenter> mPresenterProvider) {
    return new LiveHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveHistoryActivity instance) {
    // Whether get hands back a new presenter or a shared one depends on the provider's binding
    // scope.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
