/*
 * Supplies the Retrofit binding, where the OkHttpClient and Gson bindings meet. get() resolves
 * both through their providers and hands them to the module's provideApiClient. A null Retrofit
 * from the module raises an exception instead of being injected.
 */
package com.ixmemex.di.module.new_modul.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideApiClientFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideApiClientFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is called before the Gson
    // provider.
    return provideApiClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitModule_ProvideApiClientFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvideApiClientFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideApiClient(RetrofitModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(client, gson));
  }
}
