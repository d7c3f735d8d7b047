/*
 * Dagger factory that builds a CandidatePreferencesPresenter around a UserProfileModel. get
 * fetches the model from its provider and hands it to newInstance, which calls the constructor.
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences;

import com.ixmemex.data.model.userProfile.UserProfileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CandidatePreferencesPresenter_Factory implements Factory<CandidatePreferencesPresenter> {
  private final Provider<UserProfileModel> modelProvider;

  public CandidatePreferencesPresenter_Factory(Provider<UserProfileModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CandidatePreferencesPresenter get() {
    // A new presenter is made on every call. Whether the model is shared depends on how its
    // provider is scoped.
    return newInstance(modelProvider.get());
  }

  public static CandidatePreferencesPresenter_Factory create(
      Provider<UserProfileModel> modelProvider) {
    return new CandidatePreferencesPresenter_Factory(modelProvider);
  }

  public static CandidatePreferencesPresenter newInstance(UserProfileModel model) {
    return new CandidatePreferencesPresenter(model);
  }
}
