/*
 * Dagger factory that builds a ProfilePresenter from a PreferenceManager and a UserProfileModel,
 * taken from the providers that create stores.
 */
package com.ixmemex.ui.profile;

import com.ixmemex.data.model.userProfile.UserProfileModel;
import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<UserProfileModel> modelProvider;

  public ProfilePresenter_Factory(Provider<PreferenceManager> prefsProvider,
      Provider<UserProfileModel> modelProvider) {
    this.prefsProvider = prefsProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Preferences come first and the model second, matching the constructor. Every call builds a
    // new presenter with whatever the two providers return at that moment.
    return newInstance(prefsProvider.get(), modelProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<PreferenceManager> prefsProvider,
      Provider<UserProfileModel> modelProvider) {
    return new ProfilePresenter_Factory(prefsProvider, modelProvider);
  }

  public static ProfilePresenter newInstance(PreferenceManager prefs, UserProfileModel model) {
    return new ProfilePresenter(prefs, model);
  }
}
