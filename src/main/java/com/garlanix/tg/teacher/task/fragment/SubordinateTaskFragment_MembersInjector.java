/*
 * Injects a SubordinateTaskPresenter into a SubordinateTaskFragment through the shared base
 * injector. The provider given to create or the constructor is held unchanged. Each injectMembers
 * call asks it for one presenter and passes that, with the fragment, to
 * BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.task.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.SubordinateTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubordinateTaskFragment_MembersInjector implements MembersInjector<SubordinateTaskFragment> {
  private final Provider<SubordinateTaskPresenter> mPresenterProvider;

  public SubordinateTaskFragment_MembersInjector(
      Provider<SubordinateTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubordinateTaskFragment> create(
      Provider<SubordinateTaskPresenter> mPresenterProvider) {
    return new SubordinateTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubordinateTaskFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
