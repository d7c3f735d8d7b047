/*
 * Dagger members injector for the activity tracker. It holds a provider for the preference
 * manager, and for each instance it injects, it fetches a value from that provider and writes it
 * straight into the instance's package-visible field.
 */
package com.ixmemex.utils;

import com.ixmemex.data.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityContextProvider_MembersInjector implements MembersInjector<ActivityContextProvider> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ActivityContextProvider_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<ActivityContextProvider> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ActivityContextProvider_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(ActivityContextProvider instance) {
    // The provider is asked again on each injection, so the binding's scope decides whether
    // instances share one manager.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(ActivityContextProvider instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
