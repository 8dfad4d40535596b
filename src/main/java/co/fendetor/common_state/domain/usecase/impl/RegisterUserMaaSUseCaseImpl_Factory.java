/*
 * Supplies RegisterUserMaaSUseCaseImpl objects to Dagger. Each get() resolves a MaaSRepository
 * through the stored provider and passes it to the constructor. newInstance() offers the same
 * construction for a repository the caller already has.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.MaaSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterUserMaaSUseCaseImpl_Factory implements Factory<RegisterUserMaaSUseCaseImpl> {
  private final Provider<MaaSRepository> repositoryProvider;

  public RegisterUserMaaSUseCaseImpl_Factory(Provider<MaaSRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUserMaaSUseCaseImpl get() {
    // The repository is resolved per call rather than stored, so this factory keeps no state
    // beyond the provider.
    return newInstance(repositoryProvider.get());
  }

  public static RegisterUserMaaSUseCaseImpl_Factory create(
      Provider<MaaSRepository> repositoryProvider) {
    return new RegisterUserMaaSUseCaseImpl_Factory(repositoryProvider);
  }

  public static RegisterUserMaaSUseCaseImpl newInstance(MaaSRepository repository) {
    return new RegisterUserMaaSUseCaseImpl(repository);
  }
}
