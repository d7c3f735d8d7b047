/*
 * Fills the injectable fields of a ChatsFragment. injectMembers takes one value from each of the
 * four providers stored at construction. The dialog and prefs fields on the fragment's base are
 * set via BaseInjectFragment_MembersInjector, and presenter and rxEventBus are set through this
 * class's static methods. This injector sets no basepresenter field.
 */
package com.ixmemex.ui.homescreen.fragments.chats;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.events.RxEventBus;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<ChatsPresenter> presenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public ChatsFragment_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<ChatsPresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<ChatsFragment> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<ChatsPresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new ChatsFragment_MembersInjector(
        dialogProvider, prefsProvider, presenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The ChatsPresenter comes straight from its provider rather than through a Lazy, so it is
    // obtained during injection, before the fragment can use it.
    injectPresenter(instance, presenterProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * Public and static so that other injection code can set the presenter on a fragment without
   * building this injector; the value is stored as given.
   */
  public static void injectPresenter(
      ChatsFragment instance, ChatsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxEventBus(
      ChatsFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
