/*
 * Declares one method that injects dependencies into a given AddOnDialogFragment.
 */
package co.fendetor.android.tripo.ui.common;

public interface AddOnDialogFragment_GeneratedInjector {
  void injectAddOnDialogFragment(AddOnDialogFragment addOnDialogFragment);
}
