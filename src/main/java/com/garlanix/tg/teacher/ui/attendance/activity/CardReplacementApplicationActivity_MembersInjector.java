/*
 * Supplies a presenter to a CardReplacementApplicationActivity for the dependency injector. It is
 * built around a presenter provider, and each injectMembers call takes one presenter from it and
 * stores it through the shared MVPActivity injection helper. That sets the mPresenter the activity
 * null-checks before its requests.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.attendance.presenter.CardReplacementApplicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReplacementApplicationActivity_MembersInjector
    implements MembersInjector<CardReplacementApplicationActivity> {
  private final Provider<CardReplacementApplicationPresenter> mPresenterProvider;

  public CardReplacementApplicationActivity_MembersInjector(
      Provider<CardReplacementApplicationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<CardReplacementApplicationActivity> create(
      Provider<CardReplacementApplicationPresenter> mPresenterProvider) {
    return new CardReplacementApplicationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardReplacementApplicationActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
