/*
 * Wraps KeyModule.provide() as a Dagger Factory of String, and create() always returns one shared
 * instance.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoiceDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The result is checked for null and an exception is thrown if it is missing, since a
    // @Provides method may not return null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(InvoiceDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created lazily on the first create() call, and class initialisation
   * guarantees it is built only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final InvoiceDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
