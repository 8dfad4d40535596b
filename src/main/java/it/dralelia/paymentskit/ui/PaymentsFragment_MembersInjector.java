/*
 * Fills the paymentsConfig field of a PaymentsFragment from a provider, asking the provider for a
 * config on each injection.
 */
package it.dralelia.paymentskit.ui;

import dagger.MembersInjector;

import it.dralelia.paymentskit.PaymentsConfig;

import javax.inject.Provider;

public final class PaymentsFragment_MembersInjector implements MembersInjector<PaymentsFragment> {
  private final Provider<PaymentsConfig> paymentsConfigProvider;

  public PaymentsFragment_MembersInjector(Provider<PaymentsConfig> paymentsConfigProvider) {
    this.paymentsConfigProvider = paymentsConfigProvider;
  }

  public static MembersInjector<PaymentsFragment> create(
      Provider<PaymentsConfig> paymentsConfigProvider) {
    return new PaymentsFragment_MembersInjector(paymentsConfigProvider);
  }

  @Override
  public void injectMembers(PaymentsFragment instance) {
    injectPaymentsConfig(instance, paymentsConfigProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible within this package. The static form
   * lets callers inject a config they already hold.
   */
  public static void injectPaymentsConfig(PaymentsFragment instance,
      PaymentsConfig paymentsConfig) {
    instance.paymentsConfig = paymentsConfig;
  }
}
