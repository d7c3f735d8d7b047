/*
 * Builds a new CandidatesModel on each get call from whatever CandidatesService the provider
 * returns at that moment. newInstance holds the bare constructor call, so code that already has a
 * service can skip the provider.
 */
package com.ixmemex.data.model.candidates;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CandidatesModel_Factory implements Factory<CandidatesModel> {
  private final Provider<CandidatesService> serviceProvider;

  public CandidatesModel_Factory(Provider<CandidatesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CandidatesModel get() {
    return newInstance(serviceProvider.get());
  }

  public static CandidatesModel_Factory create(Provider<CandidatesService> serviceProvider) {
    return new CandidatesModel_Factory(serviceProvider);
  }

  public static CandidatesModel newInstance(CandidatesService service) {
    return new CandidatesModel(service);
  }
}
