/*
 * Builds PaymentsViewModel for Dagger from a PaymentsRepository and a PaymentsConfig. The factory
 * keeps providers rather than values, so get() fetches both dependencies at call time and passes
 * them to newInstance, which calls the constructor. create() builds a new factory each time,
 * unlike the no-argument factories, which share one instance.
 */
package it.dralelia.paymentskit;

import dagger.internal.Factory;

import it.dralelia.networkkit.api.payments.repository.PaymentsRepository;

import javax.inject.Provider;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<PaymentsConfig> paymentsConfigProvider;

  public PaymentsViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentsConfig> paymentsConfigProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.paymentsConfigProvider = paymentsConfigProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Arguments are taken repository first and then config, matching the constructor's order.
    return newInstance(paymentsRepositoryProvider.get(), paymentsConfigProvider.get());
  }

  public static PaymentsViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentsConfig> paymentsConfigProvider) {
    return new PaymentsViewModel_Factory(paymentsRepositoryProvider, paymentsConfigProvider);
  }

  public static PaymentsViewModel newInstance(PaymentsRepository paymentsRepository,
      PaymentsConfig paymentsConfig) {
    return new PaymentsViewModel(paymentsRepository, paymentsConfig);
  }
}
