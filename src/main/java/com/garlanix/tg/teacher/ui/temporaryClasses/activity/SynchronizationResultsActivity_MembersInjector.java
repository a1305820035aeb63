/*
 * Injects the activity's presenter: injectMembers takes one from the provider and passes it, with
 * the activity, to MVPActivity_MembersInjector.injectMPresenter. create is a static factory
 * equivalent to the constructor.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.temporaryClasses.presenter.SynchronizationResultsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SynchronizationResultsActivity_MembersInjector
        implements MembersInjector<SynchronizationResultsActivity> {
  private final Provider<SynchronizationResultsPresenter> mPresenterProvider;

  public SynchronizationResultsActivity_MembersInjector(
      Provider<SynchronizationResultsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SynchronizationResultsActivity> create(
      Provider<SynchronizationResultsPresenter> mPresenterProvider) {
    return new SynchronizationResultsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SynchronizationResultsActivity instance) {
    // get runs on every injection, so whether a presenter is shared across injections depends on
    // the provider.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
