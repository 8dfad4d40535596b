/*
 * Creates PaymentsRepository objects for Dagger, giving each one a PaymentsRemoteDataSource taken
 * from the injected provider. The provider is typed on the interface, so the binding that fills it
 * decides which implementation the repository receives.
 */
package it.dralelia.networkkit.api.payments.repository;

import dagger.internal.Factory;

import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSource;

import javax.inject.Provider;

public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  private final Provider<PaymentsRemoteDataSource> paymentsRemoteDataSourceProvider;

  public PaymentsRepository_Factory(
      Provider<PaymentsRemoteDataSource> paymentsRemoteDataSourceProvider) {
    this.paymentsRemoteDataSourceProvider = paymentsRemoteDataSourceProvider;
  }

  @Override
  public PaymentsRepository get() {
    // Nothing is cached here, so every call to get() wraps whatever the provider returns at that
    // moment in a new repository.
    return newInstance(paymentsRemoteDataSourceProvider.get());
  }

  public static PaymentsRepository_Factory create(
      Provider<PaymentsRemoteDataSource> paymentsRemoteDataSourceProvider) {
    return new PaymentsRepository_Factory(paymentsRemoteDataSourceProvider);
  }

  /**
   * Builds the repository directly from a data source the caller already holds.
   */
  public static PaymentsRepository newInstance(PaymentsRemoteDataSource paymentsRemoteDataSource) {
    return new PaymentsRepository(paymentsRemoteDataSource);
  }
}
