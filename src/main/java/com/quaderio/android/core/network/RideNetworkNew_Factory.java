/*
 * Builds a RideNetworkNew for Dagger by calling its constructor with six dependencies. The
 * constructor and create() only keep the Providers; get() resolves each in parameter order and
 * hands the values to newInstance. No result is cached here, so each get() returns a new
 * RideNetworkNew.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RideNetworkNew_Factory implements Factory<RideNetworkNew> {
  private final Provider<Context> ctxProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Same type as okHttpClientProvider; position alone distinguishes them, so swapping them in
   * create() compiles but passes the wrong client.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public RideNetworkNew_Factory(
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
  public RideNetworkNew get() {
    return newInstance(ctxProvider.get(), urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static RideNetworkNew_Factory create(
      Provider<Context> ctxProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new RideNetworkNew_Factory(ctxProvider, urbiApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  /**
   * Takes already resolved values, so it can build a RideNetworkNew without Providers; no null
   * check is applied since a constructor never returns null.
   */
  public static RideNetworkNew newInstance(Context ctx, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return new RideNetworkNew(ctx, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
