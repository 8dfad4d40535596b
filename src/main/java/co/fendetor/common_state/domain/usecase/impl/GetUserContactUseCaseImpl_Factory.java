/*
 * Supplies GetUserContactUseCaseImpl objects to Dagger. A UserContactRepository is resolved
 * through the provider inside each get() and passed to the constructor. newInstance() covers
 * callers that already have a repository, and create() wraps a provider into a fresh factory.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.UserContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserContactUseCaseImpl_Factory implements Factory<GetUserContactUseCaseImpl> {
  private final Provider<UserContactRepository> userContactRepositoryProvider;

  public GetUserContactUseCaseImpl_Factory(
      Provider<UserContactRepository> userContactRepositoryProvider) {
    this.userContactRepositoryProvider = userContactRepositoryProvider;
  }

  @Override
  public GetUserContactUseCaseImpl get() {
    // The repository is fetched at call time rather than at factory construction, so a provider
    // that is not ready yet can still be wired in early.
    return newInstance(userContactRepositoryProvider.get());
  }

  public static GetUserContactUseCaseImpl_Factory create(
      Provider<UserContactRepository> userContactRepositoryProvider) {
    return new GetUserContactUseCaseImpl_Factory(userContactRepositoryProvider);
  }

  public static GetUserContactUseCaseImpl newInstance(
      UserContactRepository userContactRepository) {
    return new GetUserContactUseCaseImpl(userContactRepository);
  }
}
