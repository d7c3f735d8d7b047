/*
 * Supplies UserProfileService in the same way as the other Retrofit-backed services. get() pulls
 * Retrofit from its provider and the module's provideUserProfileService builds the service from
 * it. No Retrofit is resolved until get() runs. A null result from the module is turned into an
 * exception by checkNotNullFromProvides rather than injected.
 */
package com.ixmemex.di.module.new_modul.remote;

import com.ixmemex.data.model.userProfile.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideUserProfileServiceFactory implements Factory<UserProfileService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideUserProfileServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileService get() {
    return provideUserProfileService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideUserProfileServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideUserProfileServiceFactory(module, retrofitProvider);
  }

  public static UserProfileService provideUserProfileService(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileService(retrofit));
  }
}
