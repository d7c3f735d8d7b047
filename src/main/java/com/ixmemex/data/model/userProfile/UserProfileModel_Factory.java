/*
 * Supplies UserProfileModel instances for injection. get asks the provider for a
 * UserProfileService each time and builds a new model around it. create wraps a provider in a
 * factory, and newInstance builds a model straight from a service.
 */
package com.ixmemex.data.model.userProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileModel_Factory implements Factory<UserProfileModel> {
  private final Provider<UserProfileService> serviceProvider;

  public UserProfileModel_Factory(Provider<UserProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserProfileModel get() {
    return newInstance(serviceProvider.get());
  }

  public static UserProfileModel_Factory create(Provider<UserProfileService> serviceProvider) {
    return new UserProfileModel_Factory(serviceProvider);
  }

  public static UserProfileModel newInstance(UserProfileService service) {
    return new UserProfileModel(service);
  }
}
