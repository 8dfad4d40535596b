/*
 * Declares one method that injects dependencies into a given ShowTripFromTransactionFragment
 * instance.
 */
package co.fendetor.android.tripo.ui.common;

public interface ShowTripFromTransactionFragment_GeneratedInjector {
  void injectShowTripFromTransactionFragment(
      ShowTripFromTransactionFragment showTripFromTransactionFragment);
}
