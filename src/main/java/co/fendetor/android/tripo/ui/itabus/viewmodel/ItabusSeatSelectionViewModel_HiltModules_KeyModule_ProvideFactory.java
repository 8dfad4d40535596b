/*
 * Wraps ItabusSeatSelectionViewModel_HiltModules.KeyModule.provide in a Dagger Factory so the
 * class-name key can reach the key set. It holds no state, so create always returns the one
 * instance that InstanceHolder builds on first use.
 */
package co.fendetor.android.tripo.ui.itabus.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItabusSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ItabusSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, checkNotNullFromProvides would throw here rather
    // than put null into the key set.
    return Preconditions.checkNotNullFromProvides(ItabusSeatSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ItabusSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItabusSeatSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
