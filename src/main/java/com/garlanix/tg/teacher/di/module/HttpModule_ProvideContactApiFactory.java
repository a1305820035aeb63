/*
 * Turns HttpModule.provideContactApi into a Factory for ContactApi. get looks up Retrofit through
 * retrofitProvider and hands it to the static provideContactApi. That method returns the proxy the
 * module builds, or throws when the module returns null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.api.ContactApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideContactApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactApi get() {
    return provideContactApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideContactApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideContactApiFactory(module, retrofitProvider);
  }

  public static ContactApi provideContactApi(HttpModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message, so the failure
    // is reported at injection.
    return Preconditions.checkNotNull(instance.provideContactApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
