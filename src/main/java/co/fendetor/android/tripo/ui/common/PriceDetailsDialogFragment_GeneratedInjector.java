/*
 * Declares one method that injects dependencies into a given PriceDetailsDialogFragment.
 */
package co.fendetor.android.tripo.ui.common;

public interface PriceDetailsDialogFragment_GeneratedInjector {
  void injectPriceDetailsDialogFragment(PriceDetailsDialogFragment priceDetailsDialogFragment);
}
