/*
 * Supplies, as a Dagger Factory, the string key returned by
 * TicketRecapViewModel_HiltModules.KeyModule.provide. get defers to the static provide, and create
 * returns one shared instance held by a nested holder class.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketRecapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketRecapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails
    // while the graph is being built.
    return Preconditions.checkNotNullFromProvides(TicketRecapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TicketRecapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketRecapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
