/*
 * Supplies ProviderForTripoProvider objects to Dagger by delegating to TripoModule.INSTANCE
 * through a shared factory with no state.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.ProviderForTripoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProvideTripoProvider$tripo_thirdFactory implements Factory<ProviderForTripoProvider> {
  /**
   * Calls the module anew on every request.
   */
  @Override
  public ProviderForTripoProvider get() {
    return provideTripoProvider$tripo_third();
  }

  public static TripoModule_ProvideTripoProvider$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can use it without a factory instance, and Dagger's check throws a
   * NullPointerException if the module yields null.
   */
  public static ProviderForTripoProvider provideTripoProvider$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideTripoProvider$tripo_third());
  }

  private static final class InstanceHolder {
    private static final TripoModule_ProvideTripoProvider$tripo_thirdFactory INSTANCE = new TripoModule_ProvideTripoProvider$tripo_thirdFactory();
  }
}
