/*
 * Dagger Factory for MainPresenter. The presenter has no dependencies, so one shared factory
 * serves every caller, while each get call still creates a new presenter.
 */
package com.garlanix.tg.teacher.main.presenter;

import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * The factory holds no state, so a single static instance is enough.
   */
  private static final MainPresenter_Factory INSTANCE = new MainPresenter_Factory();

  @Override
  public MainPresenter get() {
    return newInstance();
  }

  public static MainPresenter_Factory create() {
    return INSTANCE;
  }

  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
