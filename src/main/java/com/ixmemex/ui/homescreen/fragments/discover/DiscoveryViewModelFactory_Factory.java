/*
 * Dagger factory that builds a DiscoveryViewModelFactory from preferences, a candidates repository
 * and an auth repository. create stores the three providers. get pulls one value from each
 * provider and passes them to newInstance, which is the single place the constructor is called.
 */
package com.ixmemex.ui.homescreen.fragments.discover;

import com.ixmemex.data.model.auth.AuthRepository;
import com.ixmemex.data.model.candidates.CandidatesRepository;
import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryViewModelFactory_Factory implements Factory<DiscoveryViewModelFactory> {
  private final Provider<PreferenceManager> prefProvider;

  private final Provider<CandidatesRepository> candidatesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public DiscoveryViewModelFactory_Factory(Provider<PreferenceManager> prefProvider,
      Provider<CandidatesRepository> candidatesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.prefProvider = prefProvider;
    this.candidatesRepositoryProvider = candidatesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public DiscoveryViewModelFactory get() {
    // Every get call fetches all three dependencies again and constructs a new factory object;
    // nothing is cached in this class.
    return newInstance(prefProvider.get(), candidatesRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static DiscoveryViewModelFactory_Factory create(Provider<PreferenceManager> prefProvider,
      Provider<CandidatesRepository> candidatesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new DiscoveryViewModelFactory_Factory(prefProvider, candidatesRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three values can build the object without wrapping them
   * in providers.
   */
  public static DiscoveryViewModelFactory newInstance(PreferenceManager pref,
      CandidatesRepository candidatesRepository, AuthRepository authRepository) {
    return new DiscoveryViewModelFactory(pref, candidatesRepository, authRepository);
  }
}
