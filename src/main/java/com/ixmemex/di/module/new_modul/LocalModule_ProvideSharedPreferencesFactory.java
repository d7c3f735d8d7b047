/*
 * Builds the PreferenceManager binding for Dagger. get() takes an App and a Gson from its two
 * providers and passes them, with the stored LocalModule, to the module's
 * provideSharedPreferences. The static helper does the same for callers that already hold the
 * arguments. checkNotNullFromProvides turns a null result from the module into an exception
 * instead of injecting it.
 */
package com.ixmemex.di.module.new_modul;

import com.google.gson.Gson;
import com.ixmemex.App;
import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvideSharedPreferencesFactory implements Factory<PreferenceManager> {
  private final LocalModule module;

  private final Provider<App> contextProvider;

  private final Provider<Gson> gsonProvider;

  public LocalModule_ProvideSharedPreferencesFactory(LocalModule module,
      Provider<App> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceManager get() {
    // Both providers are asked on each get(), not when the factory is built.
    return provideSharedPreferences(module, contextProvider.get(), gsonProvider.get());
  }

  public static LocalModule_ProvideSharedPreferencesFactory create(LocalModule module,
      Provider<App> contextProvider, Provider<Gson> gsonProvider) {
    return new LocalModule_ProvideSharedPreferencesFactory(module, contextProvider, gsonProvider);
  }

  public static PreferenceManager provideSharedPreferences(LocalModule instance, App context,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context, gson));
  }
}
