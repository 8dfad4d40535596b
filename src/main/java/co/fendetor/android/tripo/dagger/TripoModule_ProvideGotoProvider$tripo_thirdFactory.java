/*
 * Produces GotoProvider objects for Dagger by delegating to TripoModule.INSTANCE, with a null
 * check on what the module returns.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.GotoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProvideGotoProvider$tripo_thirdFactory implements Factory<GotoProvider> {
  @Override
  public GotoProvider get() {
    return provideGotoProvider$tripo_third();
  }

  public static TripoModule_ProvideGotoProvider$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GotoProvider provideGotoProvider$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideGotoProvider$tripo_third());
  }

  /**
   * The factory is built lazily when create() first loads this holder, and JVM class
   * initialisation makes that creation happen once across threads.
   */
  private static final class InstanceHolder {
    private static final TripoModule_ProvideGotoProvider$tripo_thirdFactory INSTANCE = new TripoModule_ProvideGotoProvider$tripo_thirdFactory();
  }
}
