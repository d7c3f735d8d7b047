/*
 * Creates MainActivityViewModel instances for Dagger. get pulls an AuthRepository from the stored
 * provider and hands it to newInstance, which calls the constructor directly. Nothing is cached
 * here, so each get call yields a new view model.
 */
package com.ixmemex.ui.homescreen;

import com.ixmemex.data.model.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new MainActivityViewModel_Factory(authRepositoryProvider);
  }

  public static MainActivityViewModel newInstance(AuthRepository repository) {
    return new MainActivityViewModel(repository);
  }
}
