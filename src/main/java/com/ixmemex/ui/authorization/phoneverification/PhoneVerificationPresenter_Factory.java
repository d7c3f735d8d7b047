/*
 * Creates PhoneVerificationPresenter objects: get() asks the AuthRepository provider for a
 * repository on each call and hands it to newInstance, which runs the constructor, so repeated
 * get() calls return distinct presenters.
 */
package com.ixmemex.ui.authorization.phoneverification;

import com.ixmemex.data.model.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneVerificationPresenter_Factory implements Factory<PhoneVerificationPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public PhoneVerificationPresenter_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public PhoneVerificationPresenter get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it; the repository is requested only when get() runs.
   */
  public static PhoneVerificationPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new PhoneVerificationPresenter_Factory(authRepositoryProvider);
  }

  public static PhoneVerificationPresenter newInstance(AuthRepository authRepository) {
    return new PhoneVerificationPresenter(authRepository);
  }
}
