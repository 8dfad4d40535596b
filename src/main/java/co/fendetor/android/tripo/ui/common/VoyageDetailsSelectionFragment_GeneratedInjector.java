/*
 * Declares one method that injects dependencies into a given VoyageDetailsSelectionFragment.
 */
package co.fendetor.android.tripo.ui.common;

public interface VoyageDetailsSelectionFragment_GeneratedInjector {
  void injectVoyageDetailsSelectionFragment(
      VoyageDetailsSelectionFragment voyageDetailsSelectionFragment);
}
