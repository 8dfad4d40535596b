/*
 * Declares one method that injects dependencies into a given ChooseStationDialogFragment.
 */
package co.fendetor.android.tripo.ui.common;

public interface ChooseStationDialogFragment_GeneratedInjector {
  void injectChooseStationDialogFragment(ChooseStationDialogFragment chooseStationDialogFragment);
}
