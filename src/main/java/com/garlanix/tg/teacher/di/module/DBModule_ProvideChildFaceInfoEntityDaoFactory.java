/*
 * Wraps DBModule.provideChildFaceInfoEntityDao as a Factory for ChildFaceInfoEntityDao. get pulls
 * a DaoSession from daoSessionProvider and passes it, with the module, to the static method. That
 * method returns the module's DAO and rejects null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.face.db.ChildFaceInfoEntityDao;
import com.garlanix.tg.teacher.face.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideChildFaceInfoEntityDaoFactory implements Factory<ChildFaceInfoEntityDao> {
  private final DBModule module;

  /**
   * Holding a Provider postpones resolving the session until get runs, and makes the session
   * shared or fresh according to that Provider's own scope.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public DBModule_ProvideChildFaceInfoEntityDaoFactory(DBModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ChildFaceInfoEntityDao get() {
    // The session is fetched before the module is called, so any failure while building it
    // surfaces from this get call.
    return provideChildFaceInfoEntityDao(module, daoSessionProvider.get());
  }

  public static DBModule_ProvideChildFaceInfoEntityDaoFactory create(DBModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new DBModule_ProvideChildFaceInfoEntityDaoFactory(module, daoSessionProvider);
  }

  public static ChildFaceInfoEntityDao provideChildFaceInfoEntityDao(DBModule instance, DaoSession daoSession) {
    return Preconditions.checkNotNull(instance.provideChildFaceInfoEntityDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
