/*
 * Supplies one Retrofit instance and builds the app's HTTP API interfaces from it. provideRetrofit
 * is @Singleton and returns the Retrofit held by the ServiceGenerager singleton. Each API provider
 * is unscoped, so every injection calls retrofit.create again and gets a new proxy backed by the
 * same Retrofit, with the same client and settings.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.api.ApkUpdateApi;
import com.garlanix.tg.teacher.api.ContactApi;
import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.pay.api.BankCardApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class HttpModule {


    /**
     * 初始化 Retrofit
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(TeacherApplication application) {
        // Settings of the returned Retrofit are whatever ServiceGenerager configured; the
        // application argument is never read in this method.
        return ServiceGenerager.getInstance().getRetrofit();
    }

    @Provides
    TeacherApi provideTeacherApi(Retrofit retrofit) {
        // retrofit.create builds a dynamic proxy from the interface's annotated methods. A
        // malformed method declaration fails when that method is first invoked, or at create time
        // if Retrofit was set to validate eagerly.
        return retrofit.create(TeacherApi.class);
    }

    @Provides
    HomeApi provideHomeApi(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }

    @Provides
    DynamicApi provideDynamicApi(Retrofit retrofit) {
        return retrofit.create(DynamicApi.class);
    }

    @Provides
    LeaveApi provideLeaveApi(Retrofit retrofit) {
        return retrofit.create(LeaveApi.class);
    }

    @Provides
    ContactApi provideContactApi(Retrofit retrofit) {
        return retrofit.create(ContactApi.class);
    }

    @Provides
    ApkUpdateApi provideApkUpdateApi(Retrofit retrofit) {
        return retrofit.create(ApkUpdateApi.class);
    }

    @Provides
    BankCardApi provideBankCardApi(Retrofit retrofit) {
        return retrofit.create(BankCardApi.class);
    }

    @Provides
    LiveApi provideLiveApi(Retrofit retrofit) {
        return retrofit.create(LiveApi.class);
    }
}
