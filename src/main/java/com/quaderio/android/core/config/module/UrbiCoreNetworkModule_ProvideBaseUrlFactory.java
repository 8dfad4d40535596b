/*
 * Supplies the base URL string by calling the held module's provideBaseUrl on every get(). The
 * factory has no dependencies and caches nothing.
 */
package com.quaderio.android.core.config.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrbiCoreNetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  private final UrbiCoreNetworkModule module;

  public UrbiCoreNetworkModule_ProvideBaseUrlFactory(UrbiCoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static UrbiCoreNetworkModule_ProvideBaseUrlFactory create(UrbiCoreNetworkModule module) {
    return new UrbiCoreNetworkModule_ProvideBaseUrlFactory(module);
  }

  /**
   * A null URL from the module makes checkNotNullFromProvides throw NullPointerException instead
   * of passing null on.
   */
  public static String provideBaseUrl(UrbiCoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
