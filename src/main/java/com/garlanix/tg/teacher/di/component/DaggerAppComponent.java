/*
 * Implements AppComponent by wiring its three modules together. The builder collects the modules.
 * initialize wraps the application, Retrofit and DaoSession factories in DoubleCheck providers, so
 * each of those objects is created once per component and then reused. Every other getter calls a
 * module provider method with the cached Retrofit or DaoSession. Retrofit and DaoSession both need
 * the application provider, so it is created first. The API and DAO getters are not cached here,
 * and each call asks the module again.
 */
package com.garlanix.tg.teacher.di.component;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.api.ApkUpdateApi;
import com.garlanix.tg.teacher.api.ContactApi;
import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.di.module.AppModule;
import com.garlanix.tg.teacher.di.module.AppModule_ProvideApplicationFactory;
import com.garlanix.tg.teacher.di.module.DBModule;
import com.garlanix.tg.teacher.di.module.DBModule_GetDaoSessionFactory;
import com.garlanix.tg.teacher.di.module.DBModule_ProvideAttendCaptureEntityDaoFactory;
import com.garlanix.tg.teacher.di.module.DBModule_ProvideChildFaceInfoEntityDaoFactory;
import com.garlanix.tg.teacher.di.module.HttpModule;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideApkUpdateApiFactory;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideContactApiFactory;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideDynamicApiFactory;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideHomeApiFactory;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideLeaveApiFactory;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideLiveApiFactory;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideRetrofitFactory;
import com.garlanix.tg.teacher.di.module.HttpModule_ProvideTeacherApiFactory;
import com.garlanix.tg.teacher.face.db.AttendCaptureEntityDao;
import com.garlanix.tg.teacher.face.db.ChildFaceInfoEntityDao;
import com.garlanix.tg.teacher.face.db.DaoSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned in initialize, which the constructor calls, so they are set before any getter can
   * run.
   */
  private Provider<TeacherApplication> provideApplicationProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Kept so that the uncached getters can call module provider methods on each request.
   */
  private final HttpModule httpModule;

  private final DBModule dBModule;

  private DaggerAppComponent(AppModule appModuleParam, HttpModule httpModuleParam, DBModule dBModuleParam) {

    this.httpModule = httpModuleParam;
    this.dBModule = dBModuleParam;
    // Runs after the module fields are stored, although initialize uses only its parameters.
    initialize(appModuleParam, httpModuleParam, dBModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam, final HttpModule httpModuleParam, final DBModule dBModuleParam) {
    // This must come first: the next two lines take this provider, and they would receive null if
    // it were not yet set.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // The first get() builds Retrofit, and later calls return that same instance, even when
    // threads race.
    this.provideRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitFactory.create(httpModuleParam, provideApplicationProvider));
    this.getDaoSessionProvider = DoubleCheck.provider(DBModule_GetDaoSessionFactory.create(dBModuleParam, provideApplicationProvider));
  }

  @Override
  public ApkUpdateApi getApkUpdateApi() {
    // Not cached: each call runs HttpModule's provider method again on the shared Retrofit.
    // Whether callers get the same ApkUpdateApi object therefore depends on HttpModule.
    return HttpModule_ProvideApkUpdateApiFactory.provideApkUpdateApi(httpModule, provideRetrofitProvider.get());
  }

  @Override
  public TeacherApplication getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public AttendCaptureEntityDao getAttendCaptureEntityDao() {
    // Each call asks DBModule for the DAO. Both DAO getters draw on the single DaoSession held by
    // getDaoSessionProvider.
    return DBModule_ProvideAttendCaptureEntityDaoFactory.provideAttendCaptureEntityDao(dBModule, getDaoSessionProvider.get());
  }

  @Override
  public ChildFaceInfoEntityDao getChildFaceInfoEntityDao() {
    return DBModule_ProvideChildFaceInfoEntityDaoFactory.provideChildFaceInfoEntityDao(dBModule, getDaoSessionProvider.get());
  }

  @Override
  public ContactApi getContactApi() {
    return HttpModule_ProvideContactApiFactory.provideContactApi(httpModule, provideRetrofitProvider.get());
  }

  @Override
  public DaoSession getDaoSession() {
    // Returns the same DaoSession on every call for the life of this component.
    return getDaoSessionProvider.get();
  }

  @Override
  public DynamicApi getDynamicApi() {
    return HttpModule_ProvideDynamicApiFactory.provideDynamicApi(httpModule, provideRetrofitProvider.get());
  }

  @Override
  public HomeApi getHomeApi() {
    return HttpModule_ProvideHomeApiFactory.provideHomeApi(httpModule, provideRetrofitProvider.get());
  }

  @Override
  public LeaveApi getLeaveApi() {
    return HttpModule_ProvideLeaveApiFactory.provideLeaveApi(httpModule, provideRetrofitProvider.get());
  }

  @Override
  public LiveApi getLiveApi() {
    return HttpModule_ProvideLiveApiFactory.provideLiveApi(httpModule, provideRetrofitProvider.get());
  }

  @Override
  public Retrofit getRetrofit() {
    // The same Retrofit that every API getter passes to HttpModule.
    return provideRetrofitProvider.get();
  }

  @Override
  public TeacherApi getTeacherApi() {
    return HttpModule_ProvideTeacherApiFactory.provideTeacherApi(httpModule, provideRetrofitProvider.get());
  }

  @Override
  public void inject(TeacherApplication application) {
  }

  /**
   * Collects the modules before construction. Only appModule is required.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private DBModule dBModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws immediately, not later at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder dBModule(DBModule dBModule) {
      this.dBModule = Preconditions.checkNotNull(dBModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming AppModule if appModule() was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (httpModule == null) {
        // HttpModule and DBModule fall back to no-argument instances. Callers need to set them
        // only to supply a configured module.
        this.httpModule = new HttpModule();
      }
      if (dBModule == null) {
        this.dBModule = new DBModule();
      }
      // Each build() creates a separate component with its own cached providers. Two builds
      // therefore hold two Retrofit and two DaoSession instances.
      return new DaggerAppComponent(appModule, httpModule, dBModule);
    }
  }
}
