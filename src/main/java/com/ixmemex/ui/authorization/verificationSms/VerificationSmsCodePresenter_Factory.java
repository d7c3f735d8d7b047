/*
 * Builds VerificationSmsCodePresenter objects from an AuthRepository provider and a
 * UserProfileModel provider. get pulls one value from each provider and hands them to newInstance,
 * which calls the presenter's constructor; create only wraps the providers, so no presenter exists
 * until get is called.
 */
package com.ixmemex.ui.authorization.verificationSms;

import com.ixmemex.data.model.auth.AuthRepository;
import com.ixmemex.data.model.userProfile.UserProfileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationSmsCodePresenter_Factory implements Factory<VerificationSmsCodePresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserProfileModel> userProfileModelProvider;

  public VerificationSmsCodePresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserProfileModel> userProfileModelProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userProfileModelProvider = userProfileModelProvider;
  }

  @Override
  public VerificationSmsCodePresenter get() {
    return newInstance(authRepositoryProvider.get(), userProfileModelProvider.get());
  }

  public static VerificationSmsCodePresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserProfileModel> userProfileModelProvider) {
    return new VerificationSmsCodePresenter_Factory(authRepositoryProvider, userProfileModelProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a presenter without any
   * provider; the argument order follows the presenter constructor.
   */
  public static VerificationSmsCodePresenter newInstance(AuthRepository authRepository,
      UserProfileModel userProfileModel) {
    return new VerificationSmsCodePresenter(authRepository, userProfileModel);
  }
}
