/*
 * Fills the injectable fields of a CountriesActivity from four providers: the dialog, preference
 * and base-presenter fields shared through BaseInjectActivity_MembersInjector, plus the activity's
 * own RxEventBus. create and the constructor only store the providers; values are fetched when
 * injectMembers runs, one get() per provider per call.
 */
package com.ixmemex.ui.authorization.phoneverification;

import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.events.RxEventBus;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesActivity_MembersInjector
    implements MembersInjector<CountriesActivity> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public CountriesActivity_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider, 
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<CountriesActivity> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider, 
      Provider<RxEventBus> rxEventBusProvider) {
    return new CountriesActivity_MembersInjector(dialogProvider, prefsProvider, basepresenterProvider, rxEventBusProvider);
  }

  /**
   * Base fields are set first and the event bus last; unlike the login and phone verification
   * screens, no presenter is injected here.
   */
  @Override
  public void injectMembers(CountriesActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * Public and static, so other code can set the bus without running the full injection; the
   * direct field write requires rxEventBus to be non-private.
   */
  public static void injectRxEventBus(CountriesActivity instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
