/*
 * Supplies DrivingLicenseUseCasesImpl objects to Dagger. Each get() resolves a
 * DrivingLicenseRepository through the held provider and hands it to the constructor. The static
 * create() and newInstance() let callers build either the factory or the use case without going
 * through the other.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.DrivingLicenseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrivingLicenseUseCasesImpl_Factory implements Factory<DrivingLicenseUseCasesImpl> {
  // Held unresolved until get(), so building the factory does not create the repository.
  private final Provider<DrivingLicenseRepository> dlRepositoryProvider;

  public DrivingLicenseUseCasesImpl_Factory(
      Provider<DrivingLicenseRepository> dlRepositoryProvider) {
    this.dlRepositoryProvider = dlRepositoryProvider;
  }

  @Override
  public DrivingLicenseUseCasesImpl get() {
    // A new use case results from every call.
    return newInstance(dlRepositoryProvider.get());
  }

  public static DrivingLicenseUseCasesImpl_Factory create(
      Provider<DrivingLicenseRepository> dlRepositoryProvider) {
    return new DrivingLicenseUseCasesImpl_Factory(dlRepositoryProvider);
  }

  public static DrivingLicenseUseCasesImpl newInstance(DrivingLicenseRepository dlRepository) {
    return new DrivingLicenseUseCasesImpl(dlRepository);
  }
}
