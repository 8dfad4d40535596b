/*
 * Declares one method that injects dependencies into a given VoyageSolutionSelectionFragment
 * instance.
 */
package co.fendetor.android.tripo.ui.common;

public interface VoyageSolutionSelectionFragment_GeneratedInjector {
  void injectVoyageSolutionSelectionFragment(
      VoyageSolutionSelectionFragment voyageSolutionSelectionFragment);
}
