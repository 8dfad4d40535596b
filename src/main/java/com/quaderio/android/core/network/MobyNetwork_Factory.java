/*
 * Builds a MobyNetwork for Dagger by calling its constructor with six dependencies. The
 * constructor and create() store the Providers; get() resolves them in parameter order and passes
 * the values to newInstance. Nothing is cached here, so every get() yields a freshly constructed
 * MobyNetwork.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MobyNetwork_Factory implements Factory<MobyNetwork> {
  private final Provider<Context> ctxProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  /**
   * Only stores the Providers; no dependency is created until get(), so building the factory is
   * cheap and cannot fail on a dependency.
   */
  public MobyNetwork_Factory(
      Provider<Context> ctxProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    this.ctxProvider = ctxProvider;
    this.urbiApiProvider = urbiApiProvider;
    this.exsternalApiProvider = exsternalApiProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientExsternalProvider = okHttpClientExsternalProvider;
  }

  @Override
  public MobyNetwork get() {
    // Resolves all six Providers, left to right, on every call; if one throws, the later ones are
    // skipped and no MobyNetwork is built.
    return newInstance(ctxProvider.get(), urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static MobyNetwork_Factory create(
      Provider<Context> ctxProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new MobyNetwork_Factory(ctxProvider, urbiApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  public static MobyNetwork newInstance(Context ctx, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return new MobyNetwork(ctx, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
