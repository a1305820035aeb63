/*
 * Gives a ClassroomDynamicsFragment its presenter. injectMembers asks the provider for a
 * ClassroomDynamicsPresenter and passes it to the base MVP fragment's injector, which assigns it
 * to the fragment's mPresenter field.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.ClassroomDynamicsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassroomDynamicsFragment_MembersInjector
    implements MembersInjector<ClassroomDynamicsFragment> {
  private final Provider<ClassroomDynamicsPresenter> mPresenterProvider;

  public ClassroomDynamicsFragment_MembersInjector(
      Provider<ClassroomDynamicsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassroomDynamicsFragment> create(
      Provider<ClassroomDynamicsPresenter> mPresenterProvider) {
    return new ClassroomDynamicsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassroomDynamicsFragment instance) {
    // get is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
