/*
 * Declares the hook through which the dependency graph injects UrbiPayListPaymentDialogueFragment.
 */
package co.fendetor.android.urbipay;

public interface UrbiPayListPaymentDialogueFragment_GeneratedInjector {
  void injectUrbiPayListPaymentDialogueFragment(
      UrbiPayListPaymentDialogueFragment urbiPayListPaymentDialogueFragment);
}
