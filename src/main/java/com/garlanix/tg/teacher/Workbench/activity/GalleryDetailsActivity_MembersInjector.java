/*
 * Lets Dagger fill in GalleryDetailsActivity. injectMembers takes a presenter from the provider
 * and stores it through the base MVPActivity injector. Each call asks the provider again, so
 * whether the presenter is shared depends on how the provider is bound.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import com.garlanix.tg.teacher.Workbench.presenter.GalleryDetailPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryDetailsActivity_MembersInjector implements MembersInjector<GalleryDetailsActivity> {
  private final Provider<GalleryDetailPresenter> mPresenterProvider;

  public GalleryDetailsActivity_MembersInjector(Provider<GalleryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GalleryDetailsActivity> create(
      Provider<GalleryDetailPresenter> mPresenterProvider) {
    return new GalleryDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryDetailsActivity instance) {
    // This must run before any mPresenter use, such as loadNext.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
