/*
 * Declares the method that a Hilt component implements to inject fields into an
 * ItabusSeatSelectionDialogFragment.
 */
package co.fendetor.android.tripo.ui.itabus;

public interface ItabusSeatSelectionDialogFragment_GeneratedInjector {
  void injectItabusSeatSelectionDialogFragment(
      ItabusSeatSelectionDialogFragment itabusSeatSelectionDialogFragment);
}
