/*
 * Declares one method that injects dependencies into a given TicketRecapFragment.
 */
package co.fendetor.android.tripo.ui.common;

public interface TicketRecapFragment_GeneratedInjector {
  void injectTicketRecapFragment(TicketRecapFragment ticketRecapFragment);
}
