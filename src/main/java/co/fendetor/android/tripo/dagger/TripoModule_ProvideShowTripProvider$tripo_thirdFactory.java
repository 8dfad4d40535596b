/*
 * Supplies ShowTripProvider objects to Dagger: get() forwards to the static method, which takes
 * the value from TripoModule.INSTANCE and rejects null.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.ShowTripProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProvideShowTripProvider$tripo_thirdFactory implements Factory<ShowTripProvider> {
  @Override
  public ShowTripProvider get() {
    return provideShowTripProvider$tripo_third();
  }

  public static TripoModule_ProvideShowTripProvider$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Being static, this can be called directly without a factory instance, and a null from the
   * module becomes a NullPointerException here.
   */
  public static ShowTripProvider provideShowTripProvider$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideShowTripProvider$tripo_third());
  }

  private static final class InstanceHolder {
    private static final TripoModule_ProvideShowTripProvider$tripo_thirdFactory INSTANCE = new TripoModule_ProvideShowTripProvider$tripo_thirdFactory();
  }
}
