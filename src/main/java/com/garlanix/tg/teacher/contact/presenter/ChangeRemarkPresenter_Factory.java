/*
 * Dagger factory for ChangeRemarkPresenter. Each get() asks the provider for a ContactApi and
 * builds a new presenter, with no caching here. create wraps a provider, and newInstance skips the
 * provider when a ContactApi is already in hand.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRemarkPresenter_Factory implements Factory<ChangeRemarkPresenter> {
  private final Provider<ContactApi> contactApiProvider;

  public ChangeRemarkPresenter_Factory(Provider<ContactApi> contactApiProvider) {
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ChangeRemarkPresenter get() {
    return newInstance(contactApiProvider.get());
  }

  public static ChangeRemarkPresenter_Factory create(Provider<ContactApi> contactApiProvider) {
    return new ChangeRemarkPresenter_Factory(contactApiProvider);
  }

  public static ChangeRemarkPresenter newInstance(ContactApi contactApi) {
    return new ChangeRemarkPresenter(contactApi);
  }
}
