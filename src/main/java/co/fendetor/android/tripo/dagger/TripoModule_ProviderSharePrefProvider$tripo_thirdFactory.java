/*
 * Supplies SharedPreferenceProvider objects to Dagger by forwarding to TripoModule.INSTANCE, and
 * create() always returns the same factory object.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.SharedPreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProviderSharePrefProvider$tripo_thirdFactory implements Factory<SharedPreferenceProvider> {
  @Override
  public SharedPreferenceProvider get() {
    return providerSharePrefProvider$tripo_third();
  }

  public static TripoModule_ProviderSharePrefProvider$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException via Dagger's check when the module returns null, so get() never
   * hands out null.
   */
  public static SharedPreferenceProvider providerSharePrefProvider$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.providerSharePrefProvider$tripo_third());
  }

  /**
   * Initialised on first access to this holder class, which the JVM runs once even with concurrent
   * create() calls.
   */
  private static final class InstanceHolder {
    private static final TripoModule_ProviderSharePrefProvider$tripo_thirdFactory INSTANCE = new TripoModule_ProviderSharePrefProvider$tripo_thirdFactory();
  }
}
