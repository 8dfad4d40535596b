/*
 * Fills the paymentsConfig and dynamicHeadersInterceptor fields of an existing PaymentsSdkBuilder.
 * The two providers are captured at construction. On every call, injectMembers asks each provider
 * for a value, config first and then interceptor, and hands them to the static setters. Those
 * setters can also be called directly with values already in hand.
 */
package it.dralelia.paymentskit;

import dagger.MembersInjector;

import it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor;

import javax.inject.Provider;

public final class PaymentsSdkBuilder_MembersInjector implements MembersInjector<PaymentsSdkBuilder> {
  private final Provider<PaymentsConfig> paymentsConfigProvider;

  private final Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider;

  public PaymentsSdkBuilder_MembersInjector(Provider<PaymentsConfig> paymentsConfigProvider,
      Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider) {
    this.paymentsConfigProvider = paymentsConfigProvider;
    this.dynamicHeadersInterceptorProvider = dynamicHeadersInterceptorProvider;
  }

  public static MembersInjector<PaymentsSdkBuilder> create(
      Provider<PaymentsConfig> paymentsConfigProvider,
      Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider) {
    return new PaymentsSdkBuilder_MembersInjector(paymentsConfigProvider, dynamicHeadersInterceptorProvider);
  }

  @Override
  public void injectMembers(PaymentsSdkBuilder instance) {
    // Each provider is queried again on every injection, so whether instances are shared depends
    // on the scope behind the provider.
    injectPaymentsConfig(instance, paymentsConfigProvider.get());
    injectDynamicHeadersInterceptor(instance, dynamicHeadersInterceptorProvider.get());
  }

  public static void injectPaymentsConfig(PaymentsSdkBuilder instance,
      PaymentsConfig paymentsConfig) {
    // Assigns the field directly, so the field must not be private.
    instance.paymentsConfig = paymentsConfig;
  }

  public static void injectDynamicHeadersInterceptor(PaymentsSdkBuilder instance,
      DynamicHeadersInterceptor dynamicHeadersInterceptor) {
    instance.dynamicHeadersInterceptor = dynamicHeadersInterceptor;
  }
}
