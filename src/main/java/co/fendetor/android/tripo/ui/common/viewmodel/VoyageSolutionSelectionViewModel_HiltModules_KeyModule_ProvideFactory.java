/*
 * Exposes VoyageSolutionSelectionViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * the class-name key. It keeps no state, so the single InstanceHolder instance serves every create
 * call, and the JVM builds it only on first use.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoyageSolutionSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoyageSolutionSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null module result into an immediate exception instead of
    // letting it into the key set.
    return Preconditions.checkNotNullFromProvides(VoyageSolutionSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VoyageSolutionSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoyageSolutionSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
