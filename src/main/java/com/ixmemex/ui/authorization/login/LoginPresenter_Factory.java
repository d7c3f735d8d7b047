/*
 * Builds LoginPresenter instances for Dagger: get() asks the stored AuthRepository provider for a
 * repository and passes it to newInstance, which calls the constructor, so every get() yields a
 * new presenter.
 */
package com.ixmemex.ui.authorization.login;

import com.ixmemex.data.model.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginPresenter_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new LoginPresenter_Factory(authRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static LoginPresenter newInstance(AuthRepository authRepository) {
    return new LoginPresenter(authRepository);
  }
}
