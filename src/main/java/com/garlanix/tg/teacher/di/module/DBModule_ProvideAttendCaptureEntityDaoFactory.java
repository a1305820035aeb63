/*
 * Wraps DBModule.provideAttendCaptureEntityDao as a Factory for AttendCaptureEntityDao. The DAO's
 * DaoSession is resolved through a Provider each time get runs, and the result is checked for null
 * before it is returned.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.face.db.AttendCaptureEntityDao;
import com.garlanix.tg.teacher.face.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideAttendCaptureEntityDaoFactory implements Factory<AttendCaptureEntityDao> {
  private final DBModule module;

  /**
   * A Provider is held instead of a DaoSession, so the session is not needed when the factory is
   * built, only when get is called. Whether successive DAOs share one session depends on that
   * Provider.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public DBModule_ProvideAttendCaptureEntityDaoFactory(DBModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AttendCaptureEntityDao get() {
    return provideAttendCaptureEntityDao(module, daoSessionProvider.get());
  }

  public static DBModule_ProvideAttendCaptureEntityDaoFactory create(DBModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new DBModule_ProvideAttendCaptureEntityDaoFactory(module, daoSessionProvider);
  }

  public static AttendCaptureEntityDao provideAttendCaptureEntityDao(DBModule instance, DaoSession daoSession) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAttendCaptureEntityDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
