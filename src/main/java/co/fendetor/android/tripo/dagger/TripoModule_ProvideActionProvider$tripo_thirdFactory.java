/*
 * Hands out ActionProvider objects for Dagger by forwarding each request to TripoModule.INSTANCE,
 * using one shared factory that holds no state.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.ActionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProvideActionProvider$tripo_thirdFactory implements Factory<ActionProvider> {
  @Override
  public ActionProvider get() {
    return provideActionProvider$tripo_third();
  }

  public static TripoModule_ProvideActionProvider$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null, so
   * no caller of get() ever receives null.
   */
  public static ActionProvider provideActionProvider$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideActionProvider$tripo_third());
  }

  private static final class InstanceHolder {
    private static final TripoModule_ProvideActionProvider$tripo_thirdFactory INSTANCE = new TripoModule_ProvideActionProvider$tripo_thirdFactory();
  }
}
