/*
 * Supplies the activity's presenter: each injectMembers call asks the provider given at
 * construction for a presenter and stores it in the inherited presenter field through
 * MVPActivity_MembersInjector.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.attendance.presenter.CardReplacementRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReplacementRecordActivity_MembersInjector implements MembersInjector<CardReplacementRecordActivity> {
  private final Provider<CardReplacementRecordPresenter> mPresenterProvider;

  public CardReplacementRecordActivity_MembersInjector(
      Provider<CardReplacementRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardReplacementRecordActivity> create(
      Provider<CardReplacementRecordPresenter> mPresenterProvider) {
    return new CardReplacementRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardReplacementRecordActivity instance) {
    // A fresh provider call is made per injection, so whether instances are shared depends on the
    // provider passed to create.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
