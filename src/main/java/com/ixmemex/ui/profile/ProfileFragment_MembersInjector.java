/*
 * Dagger members injector for ProfileFragment. It sets the dialog provider and preferences fields
 * that belong to the base inject fragment, then the fragment's own presenter and rxEventBus
 * fields. All four values are taken from their providers during injectMembers, in that order, and
 * written straight into fields.
 */
package com.ixmemex.ui.profile;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.events.RxEventBus;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public ProfileFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<ProfilePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<ProfilePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new ProfileFragment_MembersInjector(dialogProvider, prefsProvider, presenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Only two base fields come from BaseInjectFragment_MembersInjector here. Unlike the activity
    // injectors, there is no base presenter to set.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * Both static injectors assign fields directly, so presenter and rxEventBus must be non-private
   * in ProfileFragment.
   */
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxEventBus(ProfileFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
