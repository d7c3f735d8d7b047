package com.ixmemex.di.module;

import com.ixmemex.data.model.userProfile.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for UserProfileService, built from the Retrofit given to it by the component.
 */
public final class ApiModule_ProvideUserProfileServiceFactory implements Factory<UserProfileService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserProfileServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileService get() {
    // Resolves the Retrofit provider on every call; the service is created anew unless the binding
    // is scoped.
    return provideUserProfileService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUserProfileServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserProfileServiceFactory(module, retrofitProvider);
  }

  public static UserProfileService provideUserProfileService(ApiModule instance, Retrofit retrofit) {
    // Rejects a null service from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileService(retrofit));
  }
}
