/*
 * Builds a BaseUrbiNetwork for Dagger by calling its constructor with six dependencies. The
 * constructor and create() just store the Providers; get() resolves them in parameter order and
 * passes the values to newInstance. The module factory elsewhere in this document also yields
 * BaseUrbiNetwork, but through a module method; this one calls the constructor. No instance is
 * cached here.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseUrbiNetwork_Factory implements Factory<BaseUrbiNetwork> {
  private final Provider<Context> contextProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public BaseUrbiNetwork_Factory(
      Provider<Context> contextProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    this.contextProvider = contextProvider;
    this.urbiApiProvider = urbiApiProvider;
    this.exsternalApiProvider = exsternalApiProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientExsternalProvider = okHttpClientExsternalProvider;
  }

  @Override
  public BaseUrbiNetwork get() {
    // Each Provider is resolved at this point, left to right; an exception from one stops the rest
    // and no BaseUrbiNetwork is built.
    return newInstance(contextProvider.get(), urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static BaseUrbiNetwork_Factory create(
      Provider<Context> contextProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new BaseUrbiNetwork_Factory(contextProvider, urbiApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  /**
   * Static so the values can be passed in directly; the two OkHttpClient arguments share a type
   * and must stay in this order.
   */
  public static BaseUrbiNetwork newInstance(Context context, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return new BaseUrbiNetwork(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
