/*
 * Declares one method that injects the fields of a PaymentsFragment.
 */
package it.dralelia.paymentskit.ui;

public interface PaymentsFragment_GeneratedInjector {
  void injectPaymentsFragment(PaymentsFragment paymentsFragment);
}
