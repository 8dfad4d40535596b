/*
 * Supplies KeyModule's class-name string to Dagger through one shared factory, checking on every
 * call that the value is not null.
 */
package co.fendetor.android.tripo.ui.trenitalia.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrenitaliaPostSaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrenitaliaPostSaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrenitaliaPostSaleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create() first touches it, so the single instance is
   * built lazily without locking.
   */
  private static final class InstanceHolder {
    private static final TrenitaliaPostSaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrenitaliaPostSaleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
