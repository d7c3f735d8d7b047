/*
 * Supplies a second Retrofit binding from the same OkHttpClient and Gson argument types as the
 * provideApiClient path, but delegates to ApiModule.provideNullsApiClient. get() pulls the client
 * and gson from their providers at call time and passes them through the static
 * provideNullsApiClient, which callers holding those objects can invoke directly. Which Retrofit a
 * consumer receives is decided by the wiring, not by this class.
 */
package com.ixmemex.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNullsApiClientFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideNullsApiClientFactory(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client and gson are fetched on every call, in that order, and no Retrofit is retained
    // here.
    return provideNullsApiClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideNullsApiClientFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideNullsApiClientFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideNullsApiClient(ApiModule instance, OkHttpClient client, Gson gson) {
    // A null Retrofit from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNullsApiClient(client, gson));
  }
}
