/*
 * Dagger members injector for EditTemplateActivity. It holds a provider of TemplatePresenter. On
 * each injectMembers call it takes one presenter from that provider and stores it in the inherited
 * presenter field through MVPActivity's injector.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTemplateActivity_MembersInjector
    implements MembersInjector<EditTemplateActivity> {
  private final Provider<TemplatePresenter> mPresenterProvider;

  public EditTemplateActivity_MembersInjector(
      Provider<TemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditTemplateActivity> create(
      Provider<TemplatePresenter> mPresenterProvider) {
    return new EditTemplateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditTemplateActivity instance) {
    // Each injection calls the provider again. Whether activities share a presenter therefore
    // depends on how the provider is scoped.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
