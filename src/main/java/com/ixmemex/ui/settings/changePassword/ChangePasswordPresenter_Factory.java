/*
 * Builds ChangePasswordPresenter instances for Dagger from one AuthRepository provider. get()
 * resolves the repository and hands it to newInstance, which invokes the constructor. create just
 * wraps a provider in a new factory.
 */
package com.ixmemex.ui.settings.changePassword;

import com.ixmemex.data.model.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ChangePasswordPresenter_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * A separate presenter is constructed for every call, with the repository fetched from the
   * provider each time.
   */
  @Override
  public ChangePasswordPresenter get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChangePasswordPresenter_Factory(authRepositoryProvider);
  }

  public static ChangePasswordPresenter newInstance(AuthRepository authRepository) {
    return new ChangePasswordPresenter(authRepository);
  }
}
