/*
 * Creates SplashViewModelFactory instances that hold a PreferenceManager; get reads the preference
 * provider once per call and passes the result to newInstance, so each call yields a new factory
 * unless the caller keeps one, as the splash activity's Lazy does.
 */
package com.ixmemex.ui.authorization_mvvm.splash;

import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory_Factory implements Factory<SplashViewModelFactory> {
  private final Provider<PreferenceManager> prefsProvider;

  public SplashViewModelFactory_Factory(Provider<PreferenceManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SplashViewModelFactory get() {
    return newInstance(prefsProvider.get());
  }

  public static SplashViewModelFactory_Factory create(
      Provider<PreferenceManager> prefsProvider) {
    return new SplashViewModelFactory_Factory(prefsProvider);
  }

  public static SplashViewModelFactory newInstance(PreferenceManager prefs) {
    return new SplashViewModelFactory(prefs);
  }
}
