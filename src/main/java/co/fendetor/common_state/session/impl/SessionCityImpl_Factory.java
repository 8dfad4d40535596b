/*
 * Builds SessionCityImpl from the AppDomain and SharedPreferences, each obtained through a
 * provider stored at construction. get resolves them in the order AppDomain, then
 * SharedPreferences, and passes them to newInstance, which calls the constructor in that same
 * order.
 */
package co.fendetor.common_state.session.impl;

import android.content.SharedPreferences;

import co.fendetor.common_state.domain.AppDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCityImpl_Factory implements Factory<SessionCityImpl> {
  private final Provider<AppDomain> appDomainProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SessionCityImpl_Factory(Provider<AppDomain> appDomainProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appDomainProvider = appDomainProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SessionCityImpl get() {
    // A new SessionCityImpl results from every call, and the factory itself holds no session
    // state.
    return newInstance(appDomainProvider.get(), sharedPreferencesProvider.get());
  }

  public static SessionCityImpl_Factory create(Provider<AppDomain> appDomainProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionCityImpl_Factory(appDomainProvider, sharedPreferencesProvider);
  }

  public static SessionCityImpl newInstance(AppDomain appDomain,
      SharedPreferences sharedPreferences) {
    return new SessionCityImpl(appDomain, sharedPreferences);
  }
}
