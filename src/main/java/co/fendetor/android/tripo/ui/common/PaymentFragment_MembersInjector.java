/*
 * Injects a PaymentFlow into a PaymentFragment by resolving it from the stored provider and
 * assigning it to the fragment's paymentFlow field.
 */
package co.fendetor.android.tripo.ui.common;

import com.quaderio.android.model.urbipay.PaymentFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentFlow> paymentFlowProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentFlow> paymentFlowProvider) {
    this.paymentFlowProvider = paymentFlowProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentFlow> paymentFlowProvider) {
    return new PaymentFragment_MembersInjector(paymentFlowProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // A new get() runs on each injectMembers call, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns at that time.
    injectPaymentFlow(instance, paymentFlowProvider.get());
  }

  public static void injectPaymentFlow(PaymentFragment instance, PaymentFlow paymentFlow) {
    instance.paymentFlow = paymentFlow;
  }
}
