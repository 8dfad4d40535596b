/*
 * Supplies a CarsService by delegating to the module's provideCarservice. That module method takes
 * no arguments, so this factory holds only the module.
 */
package com.quaderio.android.core.config.module;

import com.quaderio.android.core.network.service.CarsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrbiCoreNetworkModule_ProvideCarserviceFactory implements Factory<CarsService> {
  private final UrbiCoreNetworkModule module;

  public UrbiCoreNetworkModule_ProvideCarserviceFactory(UrbiCoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public CarsService get() {
    return provideCarservice(module);
  }

  public static UrbiCoreNetworkModule_ProvideCarserviceFactory create(UrbiCoreNetworkModule module) {
    return new UrbiCoreNetworkModule_ProvideCarserviceFactory(module);
  }

  /**
   * Each call reaches the module again and keeps nothing. A null return fails fast with a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static CarsService provideCarservice(UrbiCoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCarservice());
  }
}
