/*
 * Supplies Dagger with SharedPreferenceProvider objects built from two separately held
 * SharedPreferences providers; get() resolves both and forwards them to newInstance in a fixed
 * order.
 */
package co.fendetor.android.tripo.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceProvider_Factory implements Factory<SharedPreferenceProvider> {
  /**
   * Both fields have the same type, Provider<SharedPreferences>, so the types cannot keep them
   * apart; the constructor and create() rely on argument order alone.
   */
  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<SharedPreferences> encryptedSharedPrefProvider;

  public SharedPreferenceProvider_Factory(Provider<SharedPreferences> sharedPrefProvider,
      Provider<SharedPreferences> encryptedSharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.encryptedSharedPrefProvider = encryptedSharedPrefProvider;
  }

  @Override
  public SharedPreferenceProvider get() {
    // sharedPrefProvider is resolved before encryptedSharedPrefProvider, and the two go into the
    // constructor in that order. Swapping them would still compile but would hand each preference
    // store to the wrong parameter.
    return newInstance(sharedPrefProvider.get(), encryptedSharedPrefProvider.get());
  }

  public static SharedPreferenceProvider_Factory create(
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SharedPreferences> encryptedSharedPrefProvider) {
    return new SharedPreferenceProvider_Factory(sharedPrefProvider, encryptedSharedPrefProvider);
  }

  public static SharedPreferenceProvider newInstance(SharedPreferences sharedPref,
      SharedPreferences encryptedSharedPref) {
    return new SharedPreferenceProvider(sharedPref, encryptedSharedPref);
  }
}
