/*
 * Supplies CandidateService by asking the Retrofit provider for an instance on each get() and
 * passing it to the module's provideCandidateService. Construction only stores references, so
 * Retrofit is resolved lazily at the first get(). checkNotNullFromProvides rejects a null service
 * with an exception rather than letting it reach the caller.
 */
package com.ixmemex.di.module.new_modul.remote;

import com.ixmemex.data.model.candidates.CandidateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideCandidateServiceFactory implements Factory<CandidateService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideCandidateServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CandidateService get() {
    return provideCandidateService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideCandidateServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideCandidateServiceFactory(module, retrofitProvider);
  }

  public static CandidateService provideCandidateService(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCandidateService(retrofit));
  }
}
