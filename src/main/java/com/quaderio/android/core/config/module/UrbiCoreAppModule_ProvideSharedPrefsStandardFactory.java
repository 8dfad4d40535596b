/*
 * Dagger factory that resolves a Context on each get() and passes it to
 * UrbiCoreAppModule.INSTANCE.provideSharedPrefsStandard, returning that SharedPreferences. Since
 * it holds a Context provider, every create() call returns a fresh factory.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrbiCoreAppModule_ProvideSharedPrefsStandardFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public UrbiCoreAppModule_ProvideSharedPrefsStandardFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefsStandard(contextProvider.get());
  }

  public static UrbiCoreAppModule_ProvideSharedPrefsStandardFactory create(
      Provider<Context> contextProvider) {
    return new UrbiCoreAppModule_ProvideSharedPrefsStandardFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPrefsStandard(Context context) {
    // A null return from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.provideSharedPrefsStandard(context));
  }
}
