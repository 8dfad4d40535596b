/*
 * Declares one method that injects dependencies into a given InvoiceDialogFragment.
 */
package co.fendetor.android.tripo.ui.common;

public interface InvoiceDialogFragment_GeneratedInjector {
  void injectInvoiceDialogFragment(InvoiceDialogFragment invoiceDialogFragment);
}
