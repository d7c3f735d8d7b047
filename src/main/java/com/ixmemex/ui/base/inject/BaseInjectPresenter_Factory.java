/*
 * Builds BaseInjectPresenter objects from four providers: auth repository, preferences, Rx event
 * bus and user profile model. get resolves all four in that order and passes them to newInstance,
 * which calls the presenter constructor with the same order; create only stores the providers.
 */
package com.ixmemex.ui.base.inject;

import com.ixmemex.data.model.auth.AuthRepository;
import com.ixmemex.data.model.userProfile.UserProfileModel;
import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseInjectPresenter_Factory implements Factory<BaseInjectPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<UserProfileModel> userProfileModelProvider;

  public BaseInjectPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<UserProfileModel> userProfileModelProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.userProfileModelProvider = userProfileModelProvider;
  }

  @Override
  public BaseInjectPresenter get() {
    // Each get asks every provider anew, so presenters from one factory share a dependency only
    // when that provider returns the same object each time.
    return newInstance(authRepositoryProvider.get(), prefsProvider.get(), rxEventBusProvider.get(), userProfileModelProvider.get());
  }

  public static BaseInjectPresenter_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<UserProfileModel> userProfileModelProvider) {
    return new BaseInjectPresenter_Factory(authRepositoryProvider, prefsProvider, rxEventBusProvider, userProfileModelProvider);
  }

  /**
   * Static and provider-free, so code that already holds the four dependencies can build a
   * presenter directly.
   */
  public static BaseInjectPresenter newInstance(AuthRepository authRepository,
      PreferenceManager prefs, RxEventBus rxEventBus, UserProfileModel userProfileModel) {
    return new BaseInjectPresenter(authRepository, prefs, rxEventBus, userProfileModel);
  }
}
