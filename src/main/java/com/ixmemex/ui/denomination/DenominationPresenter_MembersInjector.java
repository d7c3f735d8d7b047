/*
 * Sets a DenominationPresenter's prefs field after the presenter already exists. injectMembers
 * takes one PreferenceManager from the provider saved by create or the constructor and passes it
 * to injectPrefs, which writes the field directly.
 */
package com.ixmemex.ui.denomination;

import com.ixmemex.data.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DenominationPresenter_MembersInjector
    implements MembersInjector<DenominationPresenter> {
  private final Provider<PreferenceManager> prefsProvider;

  public DenominationPresenter_MembersInjector(Provider<PreferenceManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DenominationPresenter> create(
      Provider<PreferenceManager> prefsProvider) {
    return new DenominationPresenter_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(DenominationPresenter instance) {
    // The provider is asked again on every call, so whether presenters share one PreferenceManager
    // depends on how that provider is bound.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(DenominationPresenter instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }
}
