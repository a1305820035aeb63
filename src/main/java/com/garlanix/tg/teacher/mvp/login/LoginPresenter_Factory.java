/*
 * Dagger factory that builds a LoginPresenter from a TeacherApi provider.
 */
package com.garlanix.tg.teacher.mvp.login;

import com.garlanix.tg.teacher.api.TeacherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<TeacherApi> apiProvider;

    public LoginPresenter_Factory(Provider<TeacherApi> provider) {
        this.apiProvider = provider;
    }

    @Override
    public LoginPresenter get() {
        // Each get() asks the provider for an api and returns a fresh presenter; nothing is
        // cached.
        return new LoginPresenter(this.apiProvider.get());
    }

    public static LoginPresenter_Factory create(Provider<TeacherApi> provider) {
        return new LoginPresenter_Factory(provider);
    }

    /**
     * Builds a presenter directly from an api, with no provider involved.
     */
    public static LoginPresenter newInstance(TeacherApi teacherApi) {
        return new LoginPresenter(teacherApi);
    }
}
