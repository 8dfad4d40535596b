/*
 * Builds SessionLocationImpl from SharedPreferences, the AppDomain and a Gson instance, each
 * supplied by a provider stored at construction. get fetches all three in that order at call time
 * and passes them to newInstance. The factory itself keeps no location data, and each call yields
 * a new object.
 */
package co.fendetor.common_state.session.impl;

import android.content.SharedPreferences;

import co.fendetor.common_state.domain.AppDomain;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionLocationImpl_Factory implements Factory<SessionLocationImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppDomain> appDomainProvider;

  private final Provider<Gson> gsonProvider;

  public SessionLocationImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppDomain> appDomainProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appDomainProvider = appDomainProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionLocationImpl get() {
    // If any of the three providers throws, the ones after it are not called and no
    // SessionLocationImpl is created.
    return newInstance(sharedPreferencesProvider.get(), appDomainProvider.get(), gsonProvider.get());
  }

  public static SessionLocationImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<AppDomain> appDomainProvider,
      Provider<Gson> gsonProvider) {
    return new SessionLocationImpl_Factory(sharedPreferencesProvider, appDomainProvider, gsonProvider);
  }

  /**
   * Takes resolved values directly, for callers that already hold the preferences, domain and
   * Gson.
   */
  public static SessionLocationImpl newInstance(SharedPreferences sharedPreferences,
      AppDomain appDomain, Gson gson) {
    return new SessionLocationImpl(sharedPreferences, appDomain, gson);
  }
}
