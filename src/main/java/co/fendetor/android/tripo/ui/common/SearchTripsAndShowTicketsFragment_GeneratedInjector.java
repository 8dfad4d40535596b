/*
 * Declares one method that injects dependencies into a given SearchTripsAndShowTicketsFragment
 * instance.
 */
package co.fendetor.android.tripo.ui.common;

public interface SearchTripsAndShowTicketsFragment_GeneratedInjector {
  void injectSearchTripsAndShowTicketsFragment(
      SearchTripsAndShowTicketsFragment searchTripsAndShowTicketsFragment);
}
