/*
 * Dagger factory for TGFlutterPresenter: one shared factory instance, whose get builds a new
 * presenter through the no-argument constructor.
 */
package com.garlanix.tg.teacher.flutter.presenter;

import dagger.internal.Factory;

public final class TGFlutterPresenter_Factory implements Factory<TGFlutterPresenter> {
  private static final TGFlutterPresenter_Factory INSTANCE = new TGFlutterPresenter_Factory();

  public static TGFlutterPresenter_Factory create() {
    return INSTANCE;
  }

  public static TGFlutterPresenter newInstance() {
    return new TGFlutterPresenter();
  }

  @Override
  public TGFlutterPresenter get() {
    // Nothing is cached here, so each call returns a fresh presenter.
    return newInstance();
  }
}
