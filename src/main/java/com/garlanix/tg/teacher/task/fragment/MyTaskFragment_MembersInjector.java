/*
 * Injects the presenter into a MyTaskFragment. create and the constructor only keep the provider.
 * A MyTaskPresenter is taken from it only when injectMembers runs, once per call, and passed with
 * the fragment to BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.task.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.MyTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTaskFragment_MembersInjector implements MembersInjector<MyTaskFragment> {
  private final Provider<MyTaskPresenter> mPresenterProvider;

  public MyTaskFragment_MembersInjector(Provider<MyTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyTaskFragment> create(
      Provider<MyTaskPresenter> mPresenterProvider) {
    return new MyTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyTaskFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
