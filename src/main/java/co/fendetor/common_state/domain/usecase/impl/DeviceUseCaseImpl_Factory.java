/*
 * Supplies DeviceUseCaseImpl objects to Dagger. Each get() asks the UserRepository provider for a
 * value and passes it to the constructor. create() wraps the provider, while newInstance() builds
 * directly from a repository the caller already holds.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceUseCaseImpl_Factory implements Factory<DeviceUseCaseImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DeviceUseCaseImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeviceUseCaseImpl get() {
    // The provider is queried on every call, so its own scoping decides whether use cases share
    // one repository.
    return newInstance(userRepositoryProvider.get());
  }

  public static DeviceUseCaseImpl_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new DeviceUseCaseImpl_Factory(userRepositoryProvider);
  }

  public static DeviceUseCaseImpl newInstance(UserRepository userRepository) {
    return new DeviceUseCaseImpl(userRepository);
  }
}
