/*
 * Dagger members injector for the search activity: the constructor or create stores a presenter
 * provider, and each injectMembers call takes a presenter from it and assigns it through the base
 * MVP activity's injector.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import com.garlanix.tg.teacher.Workbench.presenter.WorkbenchSearchPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkbenchSearchActivity_MembersInjector
        implements MembersInjector<WorkbenchSearchActivity> {
    private final Provider<WorkbenchSearchPresenter> mPresenterProvider;

    public WorkbenchSearchActivity_MembersInjector(Provider<WorkbenchSearchPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkbenchSearchActivity> create(
            Provider<WorkbenchSearchPresenter> mPresenterProvider) {
        return new WorkbenchSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkbenchSearchActivity instance) {
        // The provider is asked again on every injection, so whether activities share one
        // presenter depends on how that provider is scoped.
        MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
