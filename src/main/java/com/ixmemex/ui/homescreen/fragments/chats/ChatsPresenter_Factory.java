/*
 * Creates ChatsPresenter instances for Dagger. get takes a ChatsModel from the stored provider and
 * passes it to newInstance, which runs the constructor. Every get therefore returns a new
 * presenter, while whether the model is shared depends on its provider.
 */
package com.ixmemex.ui.homescreen.fragments.chats;

import com.ixmemex.data.model.chats.ChatsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsPresenter_Factory implements Factory<ChatsPresenter> {
  private final Provider<ChatsModel> chatsModelProvider;

  public ChatsPresenter_Factory(Provider<ChatsModel> chatsModelProvider) {
    this.chatsModelProvider = chatsModelProvider;
  }

  @Override
  public ChatsPresenter get() {
    return newInstance(chatsModelProvider.get());
  }

  public static ChatsPresenter_Factory create(Provider<ChatsModel> chatsModelProvider) {
    return new ChatsPresenter_Factory(chatsModelProvider);
  }

  public static ChatsPresenter newInstance(ChatsModel model) {
    return new ChatsPresenter(model);
  }
}
