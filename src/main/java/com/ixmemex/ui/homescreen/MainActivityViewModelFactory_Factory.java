/*
 * Builds MainActivityViewModelFactory objects on request. get fetches an AuthRepository from the
 * stored provider and passes it to newInstance, which calls the constructor, so each get returns a
 * new factory object. newInstance also lets a caller that already holds a repository skip the
 * provider.
 */
package com.ixmemex.ui.homescreen;

import com.ixmemex.data.model.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModelFactory_Factory
    implements Factory<MainActivityViewModelFactory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public MainActivityViewModelFactory_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MainActivityViewModelFactory get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static MainActivityViewModelFactory_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new MainActivityViewModelFactory_Factory(authRepositoryProvider);
  }

  public static MainActivityViewModelFactory newInstance(AuthRepository repository) {
    return new MainActivityViewModelFactory(repository);
  }
}
