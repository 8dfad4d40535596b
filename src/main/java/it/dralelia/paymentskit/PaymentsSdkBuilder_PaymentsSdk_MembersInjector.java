/*
 * Sets the paymentsConfig field of an existing PaymentsSdkBuilder.PaymentsSdk. On each call,
 * injectMembers pulls one value from the provider captured at construction and passes it to the
 * static injectPaymentsConfig, which assigns it directly.
 */
package it.dralelia.paymentskit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsSdkBuilder_PaymentsSdk_MembersInjector implements MembersInjector<PaymentsSdkBuilder.PaymentsSdk> {
  private final Provider<PaymentsConfig> paymentsConfigProvider;

  public PaymentsSdkBuilder_PaymentsSdk_MembersInjector(
      Provider<PaymentsConfig> paymentsConfigProvider) {
    this.paymentsConfigProvider = paymentsConfigProvider;
  }

  public static MembersInjector<PaymentsSdkBuilder.PaymentsSdk> create(
      Provider<PaymentsConfig> paymentsConfigProvider) {
    return new PaymentsSdkBuilder_PaymentsSdk_MembersInjector(paymentsConfigProvider);
  }

  @Override
  public void injectMembers(PaymentsSdkBuilder.PaymentsSdk instance) {
    // Any value the field held before injection is overwritten.
    injectPaymentsConfig(instance, paymentsConfigProvider.get());
  }

  public static void injectPaymentsConfig(PaymentsSdkBuilder.PaymentsSdk instance,
      PaymentsConfig paymentsConfig) {
    instance.paymentsConfig = paymentsConfig;
  }
}
