/*
 * Dagger members injector for CreateLiveActivity. It holds a Provider of the presenter, and on
 * each injectMembers call it takes an instance from that provider. It stores the instance in the
 * activity's mPresenter field through MVPActivity_MembersInjector.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.live.presenter.CreateLiveRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateLiveActivity_MembersInjector implements MembersInjector<CreateLiveActivity> {
  private final Provider<CreateLiveRoomPresenter> mPresenterProvider;

  public CreateLiveActivity_MembersInjector(Provider<CreateLiveRoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateLiveActivity> create(
      Provider<CreateLiveRoomPresenter> mPresenterProvider) {
    return new CreateLiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateLiveActivity instance) {
    // Whether get hands back a new presenter or a shared one depends on the scope of the
    // provider's binding.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
