/*
 * Supplies the OkHttpClient binding. get() asks the PreferenceManager provider for an instance and
 * passes it to the module's provideHttpClient, so building a client always resolves preferences
 * first. A null client from the module is rejected with an exception rather than injected.
 */
package com.ixmemex.di.module.new_modul.remote;

import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<PreferenceManager> preferencesProvider;

  public OkHttpModule_ProvideHttpClientFactory(OkHttpModule module,
      Provider<PreferenceManager> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // The preferences are fetched per call, so the client is built from whatever instance the
    // provider returns at that moment.
    return provideHttpClient(module, preferencesProvider.get());
  }

  public static OkHttpModule_ProvideHttpClientFactory create(OkHttpModule module,
      Provider<PreferenceManager> preferencesProvider) {
    return new OkHttpModule_ProvideHttpClientFactory(module, preferencesProvider);
  }

  public static OkHttpClient provideHttpClient(OkHttpModule instance,
      PreferenceManager preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(preferences));
  }
}
