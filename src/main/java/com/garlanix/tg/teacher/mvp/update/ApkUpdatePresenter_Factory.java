/*
 * Supplies ApkUpdatePresenter instances for Dagger. create returns one shared factory object,
 * while get and newInstance each build a new presenter with its no-argument constructor.
 */
package com.garlanix.tg.teacher.mvp.update;

import dagger.internal.Factory;

public final class ApkUpdatePresenter_Factory implements Factory<ApkUpdatePresenter> {

  private static final ApkUpdatePresenter_Factory INSTANCE = new ApkUpdatePresenter_Factory();

  public static ApkUpdatePresenter_Factory create() {
    return INSTANCE;
  }

  public static ApkUpdatePresenter newInstance() {
    return new ApkUpdatePresenter();
  }

  @Override
  public ApkUpdatePresenter get() {
    return new ApkUpdatePresenter();
  }
}
