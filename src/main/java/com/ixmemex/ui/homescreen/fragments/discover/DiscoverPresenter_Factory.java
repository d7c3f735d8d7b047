/*
 * Dagger factory that builds a DiscoverPresenter from a CandidatesModel and a PreferenceManager,
 * each taken from its own Provider. The graph calls create once with the two providers and then
 * calls get whenever a presenter is needed. get hands the provided values to newInstance, which is
 * the one place the constructor is called.
 */
package com.ixmemex.ui.homescreen.fragments.discover;

import com.ixmemex.data.model.candidates.CandidatesModel;
import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<CandidatesModel> candidatesModelProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public DiscoverPresenter_Factory(Provider<CandidatesModel> candidatesModelProvider, Provider<PreferenceManager> prefsProvider) {
    this.candidatesModelProvider = candidatesModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // Each call asks both providers again and builds a new presenter, so whether the dependencies
    // are shared depends on how those providers are scoped.
    return newInstance(candidatesModelProvider.get(), prefsProvider.get());
  }

  public static DiscoverPresenter_Factory create(Provider<CandidatesModel> candidatesModelProvider, Provider<PreferenceManager> prefsProvider) {
    return new DiscoverPresenter_Factory(candidatesModelProvider, prefsProvider);
  }

  public static DiscoverPresenter newInstance(CandidatesModel candidatesModel, PreferenceManager prefs) {
    return new DiscoverPresenter(candidatesModel, prefs);
  }
}
