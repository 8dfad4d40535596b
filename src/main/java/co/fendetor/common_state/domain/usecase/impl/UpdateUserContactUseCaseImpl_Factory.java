/*
 * Supplies UpdateUserContactUseCaseImpl objects to Dagger. Each get() resolves a
 * UserContactRepository through the provider and passes it to the constructor. newInstance() does
 * this for a repository the caller already holds, and create() builds a factory around a provider.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.UserContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserContactUseCaseImpl_Factory implements Factory<UpdateUserContactUseCaseImpl> {
  private final Provider<UserContactRepository> userContactRepositoryProvider;

  public UpdateUserContactUseCaseImpl_Factory(
      Provider<UserContactRepository> userContactRepositoryProvider) {
    this.userContactRepositoryProvider = userContactRepositoryProvider;
  }

  @Override
  public UpdateUserContactUseCaseImpl get() {
    // The repository is resolved at call time, so the provider's binding decides whether
    // successive use cases share it.
    return newInstance(userContactRepositoryProvider.get());
  }

  public static UpdateUserContactUseCaseImpl_Factory create(
      Provider<UserContactRepository> userContactRepositoryProvider) {
    return new UpdateUserContactUseCaseImpl_Factory(userContactRepositoryProvider);
  }

  public static UpdateUserContactUseCaseImpl newInstance(
      UserContactRepository userContactRepository) {
    return new UpdateUserContactUseCaseImpl(userContactRepository);
  }
}
