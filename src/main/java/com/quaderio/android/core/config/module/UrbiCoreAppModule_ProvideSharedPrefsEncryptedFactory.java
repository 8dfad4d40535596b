/*
 * Dagger factory that resolves a Context on each get() and hands it to
 * UrbiCoreAppModule.INSTANCE.provideSharedPrefsEncrypted, returning that SharedPreferences.
 * Because it depends on a Context provider, create() makes a new factory per call instead of a
 * shared one.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrbiCoreAppModule_ProvideSharedPrefsEncryptedFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public UrbiCoreAppModule_ProvideSharedPrefsEncryptedFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefsEncrypted(contextProvider.get());
  }

  public static UrbiCoreAppModule_ProvideSharedPrefsEncryptedFactory create(
      Provider<Context> contextProvider) {
    return new UrbiCoreAppModule_ProvideSharedPrefsEncryptedFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPrefsEncrypted(Context context) {
    // Null from the module method throws here, so consumers of the encrypted preferences always
    // receive an instance.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.provideSharedPrefsEncrypted(context));
  }
}
