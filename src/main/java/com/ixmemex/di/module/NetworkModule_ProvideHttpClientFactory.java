/*
 * Creates the OkHttpClient binding from a PreferenceManager, obtained through a provider, by
 * calling NetworkModule.provideHttpClient. get() resolves the preferences at call time and
 * delegates to the static provideHttpClient. Because the preferences come from a provider, they
 * are not needed until get() runs, not when the factory is created.
 */
package com.ixmemex.di.module;

import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<PreferenceManager> preferencesProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<PreferenceManager> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // The PreferenceManager provider is consulted on each get(), and this class keeps no client
    // between calls.
    return provideHttpClient(module, preferencesProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<PreferenceManager> preferencesProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, preferencesProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance,
      PreferenceManager preferences) {
    // If the module yields null, the check throws a NullPointerException before any consumer sees
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(preferences));
  }
}
