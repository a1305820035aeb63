/*
 * Dagger factory for ContactListPresenter. get() creates a new presenter around a ContactApi
 * freshly taken from the provider, create wraps a provider in a factory, and newInstance builds a
 * presenter from a ContactApi supplied directly.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactListPresenter_Factory implements Factory<ContactListPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ContactListPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ContactListPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ContactListPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ContactListPresenter_Factory(contactApiProvider);
  }

  public static ContactListPresenter newInstance(ContactApi contactApi) {
    return new ContactListPresenter(contactApi);
  }
}
