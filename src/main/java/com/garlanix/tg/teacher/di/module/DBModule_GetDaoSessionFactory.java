/*
 * Turns DBModule.getDaoSession into a Factory for DaoSession. get first asks applicationProvider
 * for the application. The static getDaoSession then calls the module with it and throws if the
 * result is null. Each get runs the module method again, so a new helper and session are built on
 * every call unless a caller caches the result.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.face.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_GetDaoSessionFactory implements Factory<DaoSession> {
  private final DBModule module;

  private final Provider<TeacherApplication> applicationProvider;

  public DBModule_GetDaoSessionFactory(DBModule module, Provider<TeacherApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DaoSession get() {
    // The application is resolved before the module is reached, so a failure to supply it stops
    // the call before any database is opened.
    return getDaoSession(module, applicationProvider.get());
  }

  public static DBModule_GetDaoSessionFactory create(DBModule module, Provider<TeacherApplication> applicationProvider) {
    return new DBModule_GetDaoSessionFactory(module, applicationProvider);
  }

  public static DaoSession getDaoSession(DBModule instance, TeacherApplication application) {
    return Preconditions.checkNotNull(instance.getDaoSession(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
