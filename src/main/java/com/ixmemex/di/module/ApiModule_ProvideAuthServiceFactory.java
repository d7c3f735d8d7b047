/*
 * Builds the AuthService binding from a Retrofit supplied by a provider, passing it to
 * ApiModule.provideAuthService. get() fetches the Retrofit on each call and routes through the
 * static provideAuthService, which can also be called with a Retrofit already in hand.
 */
package com.ixmemex.di.module;

import com.ixmemex.data.model.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // The Retrofit is pulled fresh from the provider on each get(), and nothing is stored in this
    // class.
    return provideAuthService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideAuthService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module fails fast with a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(retrofit));
  }
}
