/*
 * Dagger members injector for SelectCountriesActivity. It sets the dialog provider, preferences
 * and base presenter fields that come from the base inject activity, then the activity's own
 * rxEventBus field. Unlike the candidate preferences injector, it injects no screen presenter of
 * its own.
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.events.RxEventBus;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCountriesActivity_MembersInjector implements MembersInjector<SelectCountriesActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  /**
   * Provider for the event bus written into the activity's rxEventBus field. It is the only
   * dependency this injector adds beyond the base activity fields.
   */
  private final Provider<RxEventBus> rxEventBusProvider;

  public SelectCountriesActivity_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<SelectCountriesActivity> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new SelectCountriesActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(SelectCountriesActivity instance) {
    // Base fields go through BaseInjectActivity_MembersInjector's static helpers, the same ones
    // the candidate preferences injector uses, so their assignment is defined in one place. Each
    // provider is queried only now, during injection.
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  public static void injectRxEventBus(SelectCountriesActivity instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
