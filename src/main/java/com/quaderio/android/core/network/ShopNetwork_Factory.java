/*
 * Builds a ShopNetwork for Dagger by calling its constructor with six dependencies. The
 * constructor and create() store the Providers; get() resolves them in parameter order and passes
 * the values to newInstance. Nothing is cached here, so each get() builds a new ShopNetwork.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShopNetwork_Factory implements Factory<ShopNetwork> {
  private final Provider<Context> ctxProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public ShopNetwork_Factory(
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
  public ShopNetwork get() {
    // The Providers are resolved left to right on each call; an exception from one leaves the
    // later ones unresolved and no ShopNetwork is returned.
    return newInstance(ctxProvider.get(), urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static ShopNetwork_Factory create(
      Provider<Context> ctxProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new ShopNetwork_Factory(ctxProvider, urbiApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  /**
   * Static entry for callers holding the six values; the two OkHttpClient parameters share a type,
   * so their order decides which client goes where.
   */
  public static ShopNetwork newInstance(Context ctx, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return new ShopNetwork(ctx, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
