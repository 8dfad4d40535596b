/*
 * Supplies the UrbiPayViewModel key string by delegating to KeyModule.provide and rejecting a null
 * result.
 */
package co.fendetor.android.urbipay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UrbiPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UrbiPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on the first create() call, so the one shared factory is
    // built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(UrbiPayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UrbiPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UrbiPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
