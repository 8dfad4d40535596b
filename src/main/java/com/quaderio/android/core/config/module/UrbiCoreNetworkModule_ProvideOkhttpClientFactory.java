/*
 * Produces an OkHttpClient from the module's no-argument provideOkhttpClient, unlike the external
 * client factory, which also needs a Context.
 */
package com.quaderio.android.core.config.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class UrbiCoreNetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final UrbiCoreNetworkModule module;

  public UrbiCoreNetworkModule_ProvideOkhttpClientFactory(UrbiCoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module);
  }

  public static UrbiCoreNetworkModule_ProvideOkhttpClientFactory create(
      UrbiCoreNetworkModule module) {
    return new UrbiCoreNetworkModule_ProvideOkhttpClientFactory(module);
  }

  /**
   * Each call invokes the module afresh, since this class caches nothing. A null client throws
   * NullPointerException.
   */
  public static OkHttpClient provideOkhttpClient(UrbiCoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient());
  }
}
