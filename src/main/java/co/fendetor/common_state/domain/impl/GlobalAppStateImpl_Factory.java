/*
 * Supplies GlobalAppStateImpl objects to Dagger. Each get() draws an AppDomainImpl from the
 * provider and passes it to the constructor. newInstance() does the same with a value the caller
 * already has.
 */
package co.fendetor.common_state.domain.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalAppStateImpl_Factory implements Factory<GlobalAppStateImpl> {
  private final Provider<AppDomainImpl> appDomainProvider;

  public GlobalAppStateImpl_Factory(Provider<AppDomainImpl> appDomainProvider) {
    this.appDomainProvider = appDomainProvider;
  }

  @Override
  public GlobalAppStateImpl get() {
    // Nothing is cached here, so each call constructs a fresh GlobalAppStateImpl.
    return newInstance(appDomainProvider.get());
  }

  public static GlobalAppStateImpl_Factory create(Provider<AppDomainImpl> appDomainProvider) {
    return new GlobalAppStateImpl_Factory(appDomainProvider);
  }

  public static GlobalAppStateImpl newInstance(AppDomainImpl appDomain) {
    return new GlobalAppStateImpl(appDomain);
  }
}
