/*
 * Dagger factory for ContactInfoPresenter. Each get() fetches a ContactApi from the provider and
 * builds a separate presenter. create stores a provider in a new factory, and newInstance builds a
 * presenter directly from an existing ContactApi.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoPresenter_Factory implements Factory<ContactInfoPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ContactInfoPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ContactInfoPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ContactInfoPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ContactInfoPresenter_Factory(contactApiProvider);
  }

  public static ContactInfoPresenter newInstance(ContactApi contactApi) {
    return new ContactInfoPresenter(contactApi);
  }
}
