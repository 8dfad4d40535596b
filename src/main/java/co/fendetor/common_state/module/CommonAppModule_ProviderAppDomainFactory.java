/*
 * Supplies AppDomainImpl by calling providerAppDomain on the CommonAppModule given at
 * construction. get delegates to the static providerAppDomain, so both routes share one null
 * check.
 */
package co.fendetor.common_state.module;

import co.fendetor.common_state.domain.impl.AppDomainImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAppModule_ProviderAppDomainFactory implements Factory<AppDomainImpl> {
  private final CommonAppModule module;

  public CommonAppModule_ProviderAppDomainFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public AppDomainImpl get() {
    return providerAppDomain(module);
  }

  public static CommonAppModule_ProviderAppDomainFactory create(CommonAppModule module) {
    return new CommonAppModule_ProviderAppDomainFactory(module);
  }

  public static AppDomainImpl providerAppDomain(CommonAppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providerAppDomain());
  }
}
