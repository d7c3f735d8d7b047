/*
 * Builds a PreferenceManager from a Context and a Gson, each supplied through its own provider, by
 * calling UtilModule.provideSharedPreferences. get() resolves the context and gson when called and
 * passes them, with the module, to the static provideSharedPreferences. That static method also
 * serves callers that already hold both objects and do not need the providers.
 */
package com.ixmemex.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideSharedPreferencesFactory implements Factory<PreferenceManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UtilModule_ProvideSharedPreferencesFactory(
      UtilModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceManager get() {
    // The context is fetched before gson on every call, and no PreferenceManager is kept here, so
    // repeated calls re-run the module method.
    return provideSharedPreferences(module, contextProvider.get(), gsonProvider.get());
  }

  public static UtilModule_ProvideSharedPreferencesFactory create(UtilModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new UtilModule_ProvideSharedPreferencesFactory(module, contextProvider, gsonProvider);
  }

  public static PreferenceManager provideSharedPreferences(UtilModule instance, Context context,
      Gson gson) {
    // A null PreferenceManager from the module results in a NullPointerException here rather than
    // at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context, gson));
  }
}
