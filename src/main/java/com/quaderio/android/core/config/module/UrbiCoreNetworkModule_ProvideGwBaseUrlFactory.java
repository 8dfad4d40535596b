/*
 * Supplies a second URL string from the module's provideGwBaseUrl. It has the same shape as the
 * base URL factory but calls provideGwBaseUrl instead of provideBaseUrl.
 */
package com.quaderio.android.core.config.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrbiCoreNetworkModule_ProvideGwBaseUrlFactory implements Factory<String> {
  private final UrbiCoreNetworkModule module;

  public UrbiCoreNetworkModule_ProvideGwBaseUrlFactory(UrbiCoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGwBaseUrl(module);
  }

  public static UrbiCoreNetworkModule_ProvideGwBaseUrlFactory create(UrbiCoreNetworkModule module) {
    return new UrbiCoreNetworkModule_ProvideGwBaseUrlFactory(module);
  }

  /**
   * A null URL makes checkNotNullFromProvides throw NullPointerException.
   */
  public static String provideGwBaseUrl(UrbiCoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGwBaseUrl());
  }
}
