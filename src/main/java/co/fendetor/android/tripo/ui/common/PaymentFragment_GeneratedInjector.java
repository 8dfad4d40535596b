/*
 * Declares one method that injects dependencies into a given PaymentFragment.
 */
package co.fendetor.android.tripo.ui.common;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
