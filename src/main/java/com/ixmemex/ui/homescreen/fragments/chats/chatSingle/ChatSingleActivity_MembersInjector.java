/*
 * Fills the injectable fields of a ChatSingleActivity once it exists. injectMembers pulls one
 * value from each of the five stored providers. It first sets the dialog, prefs and basepresenter
 * fields declared on the base activity through BaseInjectActivity_MembersInjector. It then sets
 * the screen's own presenter and rxEventBus through the static methods below. All five are
 * resolved during injection, and nothing is deferred.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.events.RxEventBus;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSingleActivity_MembersInjector
    implements MembersInjector<ChatSingleActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<ChatSinglePresenter> presenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  /**
   * Each provider is kept for the injector's lifetime. Injecting a second activity calls every
   * provider again, so sharing across activities depends on how the providers are bound.
   */
  public ChatSingleActivity_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<ChatSinglePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.presenterProvider = presenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<ChatSingleActivity> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<ChatSinglePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new ChatSingleActivity_MembersInjector(
        dialogProvider, prefsProvider, basepresenterProvider, presenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(ChatSingleActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * Writes straight into the activity's presenter field, which must be at least package-visible
   * because only this package is shared. No null check is made.
   */
  public static void injectPresenter(
      ChatSingleActivity instance, ChatSinglePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxEventBus(
      ChatSingleActivity instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
