/*
 * Fills the paymentsConfig field of a PaymentsActivity from a provider, asking the provider for a
 * config on each injection.
 */
package it.dralelia.paymentskit.ui;

import dagger.MembersInjector;

import it.dralelia.paymentskit.PaymentsConfig;

import javax.inject.Provider;

public final class PaymentsActivity_MembersInjector implements MembersInjector<PaymentsActivity> {
  private final Provider<PaymentsConfig> paymentsConfigProvider;

  public PaymentsActivity_MembersInjector(Provider<PaymentsConfig> paymentsConfigProvider) {
    this.paymentsConfigProvider = paymentsConfigProvider;
  }

  public static MembersInjector<PaymentsActivity> create(
      Provider<PaymentsConfig> paymentsConfigProvider) {
    return new PaymentsActivity_MembersInjector(paymentsConfigProvider);
  }

  @Override
  public void injectMembers(PaymentsActivity instance) {
    injectPaymentsConfig(instance, paymentsConfigProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible within this package. The static form
   * lets callers inject a config they already hold.
   */
  public static void injectPaymentsConfig(PaymentsActivity instance,
      PaymentsConfig paymentsConfig) {
    instance.paymentsConfig = paymentsConfig;
  }
}
