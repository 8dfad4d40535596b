/*
 * Supplies LoginFlow by calling providerLoginFlow on the CommonAppModule stored at construction.
 * get and the static providerLoginFlow share one path, and this class does no caching of its own.
 */
package co.fendetor.common_state.module;

import com.quaderio.android.model.utility.LoginFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAppModule_ProviderLoginFlowFactory implements Factory<LoginFlow> {
  private final CommonAppModule module;

  public CommonAppModule_ProviderLoginFlowFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public LoginFlow get() {
    return providerLoginFlow(module);
  }

  public static CommonAppModule_ProviderLoginFlowFactory create(CommonAppModule module) {
    return new CommonAppModule_ProviderLoginFlowFactory(module);
  }

  public static LoginFlow providerLoginFlow(CommonAppModule instance) {
    // A null from the module method fails here with NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providerLoginFlow());
  }
}
