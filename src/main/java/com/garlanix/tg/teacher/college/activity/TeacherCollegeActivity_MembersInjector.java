/*
 * Supplies the presenter to the activity. Each injectMembers call takes a value from the stored
 * provider and assigns it to the activity's mPresenter through the base activity's injector.
 */
package com.garlanix.tg.teacher.college.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.college.presenter.TeacherCollegePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherCollegeActivity_MembersInjector
        implements MembersInjector<TeacherCollegeActivity> {
    private final Provider<TeacherCollegePresenter> mPresenterProvider;

    public TeacherCollegeActivity_MembersInjector(
            Provider<TeacherCollegePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<TeacherCollegeActivity> create(
            Provider<TeacherCollegePresenter> mPresenterProvider) {
        return new TeacherCollegeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TeacherCollegeActivity instance) {
        MVPActivity_MembersInjector.injectMPresenter(
                instance, mPresenterProvider.get());
    }
}
