/*
 * Fills the injectable fields of a MainActivity after it has been constructed. The six providers
 * are captured once, and injectMembers reads them in a fixed order. The dialog, prefs and
 * basepresenter fields, which belong to the activity's base, are set through
 * BaseInjectActivity_MembersInjector's static methods. The activity's own factory,
 * userProfileModel and rxEventBus fields are then set through the static inject methods here. The
 * factory is the only dependency not resolved at once; it is wrapped in a Lazy.
 */
package com.ixmemex.ui.homescreen;

import com.ixmemex.data.model.userProfile.UserProfileModel;
import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.events.RxEventBus;
import com.ixmemex.ui.base.DialogProvider;
import com.ixmemex.ui.base.inject.BaseInjectActivity_MembersInjector;
import com.ixmemex.ui.base.inject.BaseInjectPresenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call resolves each dependency
   * again.
   */
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseInjectPresenter> basepresenterProvider;

  private final Provider<MainActivityViewModelFactory> factoryProvider;

  private final Provider<UserProfileModel> userProfileModelProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public MainActivity_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<MainActivityViewModelFactory> factoryProvider,
      Provider<UserProfileModel> userProfileModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.basepresenterProvider = basepresenterProvider;
    this.factoryProvider = factoryProvider;
    this.userProfileModelProvider = userProfileModelProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseInjectPresenter> basepresenterProvider,
      Provider<MainActivityViewModelFactory> factoryProvider,
      Provider<UserProfileModel> userProfileModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new MainActivity_MembersInjector(
        dialogProvider,
        prefsProvider,
        basepresenterProvider,
        factoryProvider,
        userProfileModelProvider,
        rxEventBusProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectBasepresenter(instance, basepresenterProvider.get());
    // DoubleCheck.lazy delays building the MainActivityViewModelFactory until the activity first
    // calls get on the Lazy, then returns that same instance on every later get. A fresh Lazy is
    // made per injectMembers call, so the cached factory is per activity.
    injectFactory(instance, DoubleCheck.lazy(factoryProvider));
    injectUserProfileModel(instance, userProfileModelProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * The static inject methods assign the field directly, so the field must be visible from this
   * package. They store whatever value is passed, null included.
   */
  public static void injectFactory(
      MainActivity instance, Lazy<MainActivityViewModelFactory> factory) {
    instance.factory = factory;
  }

  public static void injectUserProfileModel(
      MainActivity instance, UserProfileModel userProfileModel) {
    instance.userProfileModel = userProfileModel;
  }

  public static void injectRxEventBus(
      MainActivity instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
