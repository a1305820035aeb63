/*
 * Sets the presenter on a ContactListFragment. Each injectMembers call takes a presenter from the
 * provider and hands it to the parent fragment's injector, which assigns mPresenter. Whether each
 * call gets a new presenter depends on the provider.
 */
package com.garlanix.tg.teacher.contact.fragment;

import com.garlanix.tg.teacher.base.fragment.MVPFragment_MembersInjector;
import com.garlanix.tg.teacher.contact.presenter.ContactListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<ContactListPresenter> mPresenterProvider;

  public ContactListFragment_MembersInjector(
      Provider<ContactListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<ContactListPresenter> mPresenterProvider) {
    return new ContactListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    // Must run before the fragment uses mPresenter, since onRefresh and reload call it directly.
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
