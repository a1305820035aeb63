/*
 * Defines the application-wide singleton Dagger component built from AppModule, HttpModule and
 * DBModule. Its getters hand out the application, Retrofit, the service interfaces, the database
 * session and two DAOs. Dependent components such as ActivityComponent can see only what is listed
 * here.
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
import com.garlanix.tg.teacher.di.module.DBModule;
import com.garlanix.tg.teacher.di.module.HttpModule;
import com.garlanix.tg.teacher.face.db.AttendCaptureEntityDao;
import com.garlanix.tg.teacher.face.db.ChildFaceInfoEntityDao;
import com.garlanix.tg.teacher.face.db.DaoSession;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class, DBModule.class})
public interface AppComponent {

    // Sets the @Inject members of the application object passed in.
    void inject(TeacherApplication application);

    TeacherApplication getApplication();

    Retrofit getRetrofit();

    TeacherApi getTeacherApi();

    DynamicApi getDynamicApi();

    LeaveApi getLeaveApi();

    ContactApi getContactApi();

    LiveApi getLiveApi();

    HomeApi getHomeApi();

    ApkUpdateApi getApkUpdateApi();

    ChildFaceInfoEntityDao getChildFaceInfoEntityDao();

    AttendCaptureEntityDao getAttendCaptureEntityDao();

    DaoSession getDaoSession();

}
