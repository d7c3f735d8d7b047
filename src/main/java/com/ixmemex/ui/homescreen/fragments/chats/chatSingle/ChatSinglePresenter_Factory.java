/*
 * Creates ChatSinglePresenter instances for Dagger from two dependencies. get pulls a ChatsModel
 * and then a CandidatesModel from their providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle;

import com.ixmemex.data.model.candidates.CandidatesModel;
import com.ixmemex.data.model.chats.ChatsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSinglePresenter_Factory implements Factory<ChatSinglePresenter> {
  private final Provider<ChatsModel> modelProvider;

  private final Provider<CandidatesModel> candidatesModelProvider;

  public ChatSinglePresenter_Factory(
      Provider<ChatsModel> modelProvider,
      Provider<CandidatesModel> candidatesModelProvider) {
    this.modelProvider = modelProvider;
    this.candidatesModelProvider = candidatesModelProvider;
  }

  @Override
  public ChatSinglePresenter get() {
    // Each get builds a new presenter. newInstance takes the models by position, so the ChatsModel
    // must come first and the CandidatesModel second.
    return newInstance(
        modelProvider.get(), candidatesModelProvider.get());
  }

  public static ChatSinglePresenter_Factory create(
      Provider<ChatsModel> modelProvider, Provider<CandidatesModel> candidatesModelProvider) {
    return new ChatSinglePresenter_Factory(modelProvider, candidatesModelProvider);
  }

  public static ChatSinglePresenter newInstance(ChatsModel model, CandidatesModel candidatesModel) {
    return new ChatSinglePresenter(model, candidatesModel);
  }
}
