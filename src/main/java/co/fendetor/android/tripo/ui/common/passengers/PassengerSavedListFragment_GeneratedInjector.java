/*
 * Declares the method that injects dependencies into PassengerSavedListFragment instances.
 */
package co.fendetor.android.tripo.ui.common.passengers;

public interface PassengerSavedListFragment_GeneratedInjector {
  void injectPassengerSavedListFragment(PassengerSavedListFragment passengerSavedListFragment);
}
