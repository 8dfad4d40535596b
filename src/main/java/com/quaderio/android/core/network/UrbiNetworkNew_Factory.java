/*
 * Builds UrbiNetworkNew objects for Dagger from six Providers matching its constructor, the same
 * set of types that TripoNetwork_Factory takes. Each get() call takes one value from every
 * provider and forwards them in constructor order to newInstance, which only calls the
 * constructor. create() wraps the providers in a new factory without reading them.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiNetworkNew_Factory implements Factory<UrbiNetworkNew> {
  private final Provider<Context> contextProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Shares the OkHttpClient type with okHttpClientProvider, so only position separates the two in
   * create(), the constructor and newInstance.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public UrbiNetworkNew_Factory(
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
  public UrbiNetworkNew get() {
    // Providers are read here, not in the constructor, so building the factory creates no
    // dependencies. Each call gets whatever each provider returns at that moment.
    return newInstance(contextProvider.get(), urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static UrbiNetworkNew_Factory create(Provider<Context> contextProvider,
      Provider<UrbiApi> urbiApiProvider, Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new UrbiNetworkNew_Factory(contextProvider, urbiApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  public static UrbiNetworkNew newInstance(Context context, UrbiApi urbiApi,
      ExsternalApi exsternalApi, ConfigUtility configUtility, OkHttpClient okHttpClient,
      OkHttpClient okHttpClientExsternal) {
    return new UrbiNetworkNew(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
