/*
 * Supplies PreferenceManager instances built from an Android Context and a Gson instance. On each
 * get, the Context provider is asked first, then the Gson provider, and both results go to the
 * PreferenceManager constructor. The static create and newInstance build the factory, or a manager
 * from existing objects, without using providers.
 */
package com.ixmemex.data.preference;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferenceManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceManager get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PreferenceManager_Factory(contextProvider, gsonProvider);
  }

  public static PreferenceManager newInstance(Context context, Gson gson) {
    return new PreferenceManager(context, gson);
  }
}
