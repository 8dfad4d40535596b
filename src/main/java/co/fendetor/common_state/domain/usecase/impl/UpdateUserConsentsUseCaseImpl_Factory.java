/*
 * Supplies UpdateUserConsentsUseCaseImpl objects to Dagger. Each get() takes a UserRepository from
 * the provider and constructs the use case with it. create() wraps the provider into a new
 * factory, and newInstance() builds from a repository already in hand.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserConsentsUseCaseImpl_Factory implements Factory<UpdateUserConsentsUseCaseImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public UpdateUserConsentsUseCaseImpl_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUserConsentsUseCaseImpl get() {
    // A new use case results from every call, built with a freshly resolved repository.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateUserConsentsUseCaseImpl_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new UpdateUserConsentsUseCaseImpl_Factory(repositoryProvider);
  }

  public static UpdateUserConsentsUseCaseImpl newInstance(UserRepository repository) {
    return new UpdateUserConsentsUseCaseImpl(repository);
  }
}
