/*
 * Adapts KeyModule.provide() into a Dagger Factory of String, and every caller of create() gets a
 * single shared factory object.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchTripsAndShowTicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchTripsAndShowTicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because a @Provides method may not yield null
    // unless it is declared nullable.
    return Preconditions.checkNotNullFromProvides(SearchTripsAndShowTicketsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when create() first loads this class, and JVM class
   * initialisation ensures it is created once, safely across threads.
   */
  private static final class InstanceHolder {
    private static final SearchTripsAndShowTicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTripsAndShowTicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
