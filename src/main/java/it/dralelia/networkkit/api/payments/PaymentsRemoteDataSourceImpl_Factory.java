/*
 * Builds PaymentsRemoteDataSourceImpl objects for Dagger by taking a PaymentsService from the
 * provider it holds and passing it to the constructor. The factory keeps no instance of its own.
 */
package it.dralelia.networkkit.api.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourceImpl> {
  private final Provider<PaymentsService> paymentsServiceProvider;

  public PaymentsRemoteDataSourceImpl_Factory(Provider<PaymentsService> paymentsServiceProvider) {
    this.paymentsServiceProvider = paymentsServiceProvider;
  }

  @Override
  public PaymentsRemoteDataSourceImpl get() {
    // The service is requested at call time, not at construction, so each call to get() builds a
    // new data source.
    return newInstance(paymentsServiceProvider.get());
  }

  public static PaymentsRemoteDataSourceImpl_Factory create(
      Provider<PaymentsService> paymentsServiceProvider) {
    return new PaymentsRemoteDataSourceImpl_Factory(paymentsServiceProvider);
  }

  /**
   * This static path lets callers build the object from a service they already hold, without using
   * a provider.
   */
  public static PaymentsRemoteDataSourceImpl newInstance(PaymentsService paymentsService) {
    return new PaymentsRemoteDataSourceImpl(paymentsService);
  }
}
