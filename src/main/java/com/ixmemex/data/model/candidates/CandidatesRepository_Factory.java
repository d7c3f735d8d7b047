/*
 * Supplies CandidatesRepository instances, each built from a CandidateService. The service is
 * requested from the provider only when get runs, not when the factory is created through create.
 * newInstance calls the constructor directly for code that already has a service.
 */
package com.ixmemex.data.model.candidates;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CandidatesRepository_Factory implements Factory<CandidatesRepository> {
  private final Provider<CandidateService> serviceProvider;

  public CandidatesRepository_Factory(Provider<CandidateService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CandidatesRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static CandidatesRepository_Factory create(
      Provider<CandidateService> serviceProvider) {
    return new CandidatesRepository_Factory(serviceProvider);
  }

  public static CandidatesRepository newInstance(CandidateService service) {
    return new CandidatesRepository(service);
  }
}
