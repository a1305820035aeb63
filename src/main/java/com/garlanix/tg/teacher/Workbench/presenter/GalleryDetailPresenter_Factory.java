/*
 * Dagger factory that builds GalleryDetailPresenter instances, taking a HomeApi from the stored
 * Provider on each get() call.
 */
package com.garlanix.tg.teacher.Workbench.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryDetailPresenter_Factory implements Factory<GalleryDetailPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public GalleryDetailPresenter_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public GalleryDetailPresenter get() {
    return newInstance(homeApiProvider.get());
  }

  public static GalleryDetailPresenter_Factory create(Provider<HomeApi> homeApiProvider) {
    return new GalleryDetailPresenter_Factory(homeApiProvider);
  }

  /**
   * Builds directly from a HomeApi already in hand, bypassing the provider.
   */
  public static GalleryDetailPresenter newInstance(HomeApi homeApi) {
    return new GalleryDetailPresenter(homeApi);
  }
}
