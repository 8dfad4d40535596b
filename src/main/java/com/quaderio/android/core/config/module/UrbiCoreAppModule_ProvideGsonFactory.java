/*
 * Dagger factory that returns the Gson from UrbiCoreAppModule.INSTANCE.provideGson(). It takes no
 * inputs, so create() reuses a single factory.
 */
package com.quaderio.android.core.config.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrbiCoreAppModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static UrbiCoreAppModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // Calls the module on every get(), and throws if it returns null.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final UrbiCoreAppModule_ProvideGsonFactory INSTANCE = new UrbiCoreAppModule_ProvideGsonFactory();
  }
}
