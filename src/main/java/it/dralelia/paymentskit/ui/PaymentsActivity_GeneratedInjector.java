/*
 * Declares one method that injects the fields of a PaymentsActivity.
 */
package it.dralelia.paymentskit.ui;

public interface PaymentsActivity_GeneratedInjector {
  void injectPaymentsActivity(PaymentsActivity paymentsActivity);
}
