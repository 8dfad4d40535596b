/*
 * Supplies the PassengersViewModel key string to Dagger through KeyModule.provide. create hands
 * back one shared factory kept in a lazily initialized holder class, and provide rejects a null
 * result via checkNotNullFromProvides.
 */
package co.fendetor.android.tripo.ui.common.passengers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassengersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PassengersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PassengersViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built on first access through create, and JVM class initialization makes that
  // happen once.
  private static final class InstanceHolder {
    private static final PassengersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassengersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
