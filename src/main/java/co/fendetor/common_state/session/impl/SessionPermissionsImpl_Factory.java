/*
 * Builds SessionPermissionsImpl from SharedPreferences alone, fetched through a provider when get
 * is called and passed to newInstance.
 */
package co.fendetor.common_state.session.impl;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPermissionsImpl_Factory implements Factory<SessionPermissionsImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SessionPermissionsImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SessionPermissionsImpl get() {
    // A new SessionPermissionsImpl is made per call, and the factory holds only the provider, so
    // nothing persists between calls here.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SessionPermissionsImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionPermissionsImpl_Factory(sharedPreferencesProvider);
  }

  public static SessionPermissionsImpl newInstance(SharedPreferences sharedPreferences) {
    return new SessionPermissionsImpl(sharedPreferences);
  }
}
