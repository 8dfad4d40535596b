/*
 * Produces an OkHttpClient from an Android Context via the module's provideOkhttpClientExsternal.
 * The context comes from appProvider at each get(), so every call runs the module method again and
 * nothing is cached in this class.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiCoreNetworkModule_ProvideOkhttpClientExsternalFactory implements Factory<OkHttpClient> {
  private final UrbiCoreNetworkModule module;

  /**
   * Supplies the Context handed to the module as its app argument.
   */
  private final Provider<Context> appProvider;

  public UrbiCoreNetworkModule_ProvideOkhttpClientExsternalFactory(
      UrbiCoreNetworkModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClientExsternal(module, appProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideOkhttpClientExsternalFactory create(
      UrbiCoreNetworkModule module, Provider<Context> appProvider) {
    return new UrbiCoreNetworkModule_ProvideOkhttpClientExsternalFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException when the module returns a null client.
   */
  public static OkHttpClient provideOkhttpClientExsternal(UrbiCoreNetworkModule instance,
      Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClientExsternal(app));
  }
}
