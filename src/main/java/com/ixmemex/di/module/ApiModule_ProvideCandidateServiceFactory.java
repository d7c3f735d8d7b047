/*
 * Produces the CandidatesService binding by feeding a provider-supplied Retrofit into
 * ApiModule.provideCandidateService. The instance get() path and the static
 * provideCandidateService path both end in the same module call, and the static one skips the
 * provider. create() only wraps the module and provider and builds nothing yet.
 */
package com.ixmemex.di.module;

import com.ixmemex.data.model.candidates.CandidatesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCandidateServiceFactory implements Factory<CandidatesService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCandidateServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CandidatesService get() {
    // No result is cached, so every get() repeats the provider lookup and the module call.
    return provideCandidateService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCandidateServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCandidateServiceFactory(module, retrofitProvider);
  }

  public static CandidatesService provideCandidateService(ApiModule instance, Retrofit retrofit) {
    // Null from the module method surfaces as a NullPointerException here rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCandidateService(retrofit));
  }
}
