/*
 * Wraps VoyageDetailsSelectionViewModel_HiltModules.KeyModule.provide in a Dagger Factory so the
 * class-name key can join the key set. The factory holds no state, so create always hands back the
 * single instance from InstanceHolder.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoyageDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoyageDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method makes checkNotNullFromProvides throw, so the key set never
    // gets a null entry.
    return Preconditions.checkNotNullFromProvides(VoyageDetailsSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VoyageDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoyageDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
