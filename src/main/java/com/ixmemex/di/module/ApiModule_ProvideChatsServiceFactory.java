/*
 * Yields the ChatsService binding: get() obtains a Retrofit from its provider and passes it, with
 * the stored module, to the static provideChatsService, which calls ApiModule.provideChatsService.
 * No work happens at construction or in create(); the lookup is deferred until get() runs.
 */
package com.ixmemex.di.module;

import com.ixmemex.data.model.chats.ChatsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChatsServiceFactory implements Factory<ChatsService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideChatsServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatsService get() {
    // Each call re-reads the Retrofit provider, so the module decides whether repeated calls share
    // one service.
    return provideChatsService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideChatsServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideChatsServiceFactory(module, retrofitProvider);
  }

  public static ChatsService provideChatsService(ApiModule instance, Retrofit retrofit) {
    // The null check turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatsService(retrofit));
  }
}
