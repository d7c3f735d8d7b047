package com.ixmemex.ui.homescreen.fragments.discover;

import com.ixmemex.data.model.auth.AuthRepository;
import com.ixmemex.data.model.candidates.CandidatesRepository;
import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a DiscoveryViewModelFactory from preferences, the candidates repository and the auth
 * repository, creating a new one per get().
 */
public final class DiscoveryViewModelFactory_Factory implements Factory<DiscoveryViewModelFactory> {
  private final Provider<PreferenceManager> prefProvider;

  /**
   * Despite the name, this supplies a CandidatesRepository, not a CandidatesModel.
   */
  private final Provider<CandidatesRepository> candidatesModelProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public DiscoveryViewModelFactory_Factory(Provider<PreferenceManager> prefProvider,
      Provider<CandidatesRepository> candidatesModelProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.prefProvider = prefProvider;
    this.candidatesModelProvider = candidatesModelProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public DiscoveryViewModelFactory get() {
    // Argument order must follow the constructor: preferences, candidates repository, auth
    // repository; swapping the two repositories would not compile since their types differ.
    return newInstance(prefProvider.get(), candidatesModelProvider.get(), authRepositoryProvider.get());
  }

  public static DiscoveryViewModelFactory_Factory create(Provider<PreferenceManager> prefProvider,
      Provider<CandidatesRepository> candidatesModelProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new DiscoveryViewModelFactory_Factory(prefProvider, candidatesModelProvider, authRepositoryProvider);
  }

  public static DiscoveryViewModelFactory newInstance(PreferenceManager pref,
      CandidatesRepository candidatesModel, AuthRepository authRepository) {
    return new DiscoveryViewModelFactory(pref, candidatesModel, authRepository);
  }
}
