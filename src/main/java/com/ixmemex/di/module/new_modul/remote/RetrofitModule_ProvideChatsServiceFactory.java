/*
 * Supplies ChatsService. get() resolves Retrofit from its provider and hands it, with the stored
 * RetrofitModule, to provideChatsService. The static create() and provideChatsService let callers
 * build the factory or the service without an instance. A null service from the module raises an
 * exception instead of being injected.
 */
package com.ixmemex.di.module.new_modul.remote;

import com.ixmemex.data.model.chats.ChatsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideChatsServiceFactory implements Factory<ChatsService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideChatsServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatsService get() {
    return provideChatsService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideChatsServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideChatsServiceFactory(module, retrofitProvider);
  }

  public static ChatsService provideChatsService(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatsService(retrofit));
  }
}
