/*
 * Supplies a Retrofit instance by handing an OkHttpClient and a Gson, each taken from its own
 * provider, to ApiModule.provideApiClient. get() resolves both dependencies at the moment of the
 * call and delegates to the static provideApiClient. Code that already holds the module, client
 * and gson can call provideApiClient directly and skip the providers.
 */
package com.ixmemex.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiClientFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideApiClientFactory(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, client first, and this class keeps no cached
    // Retrofit, so whether callers share one instance depends on the module and the providers.
    return provideApiClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideApiClientFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideApiClientFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideApiClient(ApiModule instance, OkHttpClient client, Gson gson) {
    // If the module method returns null, Dagger's check throws a NullPointerException here instead
    // of passing null on to whatever injects Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(client, gson));
  }
}
