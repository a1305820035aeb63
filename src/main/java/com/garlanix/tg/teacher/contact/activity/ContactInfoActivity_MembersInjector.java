package com.garlanix.tg.teacher.contact.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.contact.presenter.ContactInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a presenter from the provider into the mPresenter field that ContactInfoActivity inherits
 * from MVPActivity.
 */
public final class ContactInfoActivity_MembersInjector implements MembersInjector<ContactInfoActivity> {
  private final Provider<ContactInfoPresenter> mPresenterProvider;

  public ContactInfoActivity_MembersInjector(Provider<ContactInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactInfoActivity> create(Provider<ContactInfoPresenter> mPresenterProvider) {
    return new ContactInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactInfoActivity instance) {
    // The provider is asked on every call, so whether the instance is shared depends on its scope.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
