/*
 * Builds a new ChatsModel on each get call from the ChatsService the provider returns then.
 * newInstance wraps the bare constructor so a model can be made from a service in hand.
 */
package com.ixmemex.data.model.chats;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatsModel_Factory implements Factory<ChatsModel> {
  private final Provider<ChatsService> serviceProvider;

  public ChatsModel_Factory(Provider<ChatsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatsModel get() {
    return newInstance(serviceProvider.get());
  }

  public static ChatsModel_Factory create(Provider<ChatsService> serviceProvider) {
    return new ChatsModel_Factory(serviceProvider);
  }

  public static ChatsModel newInstance(ChatsService service) {
    return new ChatsModel(service);
  }
}
