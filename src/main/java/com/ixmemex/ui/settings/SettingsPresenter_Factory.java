/*
 * Builds SettingsPresenter instances for Dagger. get() resolves a UserProfileModel, an
 * AuthRepository and a PreferenceManager from its providers and passes them through newInstance to
 * the presenter's constructor. create only wraps the three providers in a factory, and newInstance
 * lets code that already holds the three objects build a presenter without any providers.
 */
package com.ixmemex.ui.settings;

import com.ixmemex.data.model.auth.AuthRepository;
import com.ixmemex.data.model.userProfile.UserProfileModel;
import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<UserProfileModel> modelProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public SettingsPresenter_Factory(Provider<UserProfileModel> modelProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<PreferenceManager> prefsProvider) {
    this.modelProvider = modelProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Constructs a new presenter on every call, and asks the providers in constructor-argument
   * order.
   */
  @Override
  public SettingsPresenter get() {
    return newInstance(modelProvider.get(), authRepositoryProvider.get(), prefsProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<UserProfileModel> modelProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<PreferenceManager> prefsProvider) {
    return new SettingsPresenter_Factory(modelProvider, authRepositoryProvider, prefsProvider);
  }

  public static SettingsPresenter newInstance(UserProfileModel model,
      AuthRepository authRepository, PreferenceManager prefs) {
    return new SettingsPresenter(model, authRepository, prefs);
  }
}
