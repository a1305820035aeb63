/*
 * Dagger factory that builds a fresh ComplainPresenter on every get(), taking its ContactApi from
 * the stored provider each time. newInstance builds one from a given ContactApi, and create wraps
 * a provider.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainPresenter_Factory implements Factory<ComplainPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ComplainPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ComplainPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ComplainPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ComplainPresenter_Factory(contactApiProvider);
  }

  public static ComplainPresenter newInstance(ContactApi contactApi) {
    return new ComplainPresenter(contactApi);
  }
}
