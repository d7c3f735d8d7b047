/*
 * Dagger members injector that fills a DiscoveryFragment's factory field with a Lazy wrapper
 * around the DiscoveryViewModelFactory provider.
 */
package com.ixmemex.ui.homescreen.fragments.discover;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<DiscoveryViewModelFactory> factoryProvider;

  public DiscoveryFragment_MembersInjector(Provider<DiscoveryViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DiscoveryFragment> create(
      Provider<DiscoveryViewModelFactory> factoryProvider) {
    return new DiscoveryFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // DoubleCheck.lazy does not call the provider yet. It calls it once, when the fragment first
    // calls get on the field, and then returns that same instance on later calls.
    injectFactory(instance, DoubleCheck.lazy(factoryProvider));
  }

  public static void injectFactory(DiscoveryFragment instance,
      Lazy<DiscoveryViewModelFactory> factory) {
    instance.factory = factory;
  }
}
