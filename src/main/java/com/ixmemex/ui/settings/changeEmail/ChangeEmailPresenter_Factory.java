/*
 * Builds ChangeEmailPresenter instances for Dagger from a single UserProfileModel provider. get()
 * resolves the model and passes it to newInstance, which calls the constructor, and create only
 * wraps the provider.
 */
package com.ixmemex.ui.settings.changeEmail;

import com.ixmemex.data.model.userProfile.UserProfileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailPresenter_Factory implements Factory<ChangeEmailPresenter> {
  private final Provider<UserProfileModel> modelProvider;

  public ChangeEmailPresenter_Factory(Provider<UserProfileModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  /**
   * Each call resolves the model again and returns a newly constructed presenter.
   */
  @Override
  public ChangeEmailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static ChangeEmailPresenter_Factory create(Provider<UserProfileModel> modelProvider) {
    return new ChangeEmailPresenter_Factory(modelProvider);
  }

  public static ChangeEmailPresenter newInstance(UserProfileModel model) {
    return new ChangeEmailPresenter(model);
  }
}
