/*
 * Binds the TeacherApplication given to the constructor into the object graph; @Singleton lets the
 * component keep a single binding per component.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.TeacherApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final TeacherApplication application;

    public AppModule(TeacherApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    TeacherApplication provideApplication() {
        return application;
    }
}
