/*
 * Injects a SplashActivity's factory field with a Lazy wrapper around the SplashViewModelFactory
 * provider, so the factory is built on the first Lazy.get call rather than during injection.
 */
package com.ixmemex.ui.authorization_mvvm.splash;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModelFactory> factoryProvider;

  public SplashActivity_MembersInjector(Provider<SplashViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashViewModelFactory> factoryProvider) {
    return new SplashActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // DoubleCheck.lazy keeps the first result, so later get calls on the same Lazy return that one
    // factory.
    injectFactory(instance, DoubleCheck.lazy(factoryProvider));
  }

  public static void injectFactory(SplashActivity instance, Lazy<SplashViewModelFactory> factory) {
    instance.factory = factory;
  }
}
