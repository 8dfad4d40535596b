/*
 * Supplies UserConfigUseCaseImpl objects to Dagger. Each get() asks the UserRepository provider
 * for a value and constructs the use case with it. newInstance() builds from a repository the
 * caller already has.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserConfigUseCaseImpl_Factory implements Factory<UserConfigUseCaseImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserConfigUseCaseImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserConfigUseCaseImpl get() {
    // No instance is cached, so every call yields a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static UserConfigUseCaseImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserConfigUseCaseImpl_Factory(userRepositoryProvider);
  }

  public static UserConfigUseCaseImpl newInstance(UserRepository userRepository) {
    return new UserConfigUseCaseImpl(userRepository);
  }
}
