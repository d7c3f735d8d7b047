/*
 * Supplies AuthRepository instances for dependency injection. Each get call pulls an AuthService
 * and a PreferenceManager from the two providers, in that order, and passes them to newInstance,
 * which builds a new repository. The static create and newInstance let code build the factory, or
 * a repository from objects it already has, without going through providers.
 */
package com.ixmemex.data.model.auth;

import com.ixmemex.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthService> serviceProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public AuthRepository_Factory(Provider<AuthService> serviceProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.serviceProvider = serviceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(serviceProvider.get(), prefsProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthService> serviceProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new AuthRepository_Factory(serviceProvider, prefsProvider);
  }

  public static AuthRepository newInstance(AuthService service, PreferenceManager prefs) {
    return new AuthRepository(service, prefs);
  }
}
