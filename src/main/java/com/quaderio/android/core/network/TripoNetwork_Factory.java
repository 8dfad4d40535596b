/*
 * Builds TripoNetwork objects for Dagger by holding one Provider for each of its six constructor
 * arguments. Each get() call asks every provider for a value and hands the values, in constructor
 * order, to newInstance, which only calls the constructor. create() just wraps the providers in a
 * new factory, and newInstance can be called directly when the arguments are already at hand.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TripoNetwork_Factory implements Factory<TripoNetwork> {
  private final Provider<Context> ctxProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> externalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Has the same type as okHttpClientProvider, so only argument position keeps the two clients
   * apart; swapping them in create() would still compile.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public TripoNetwork_Factory(
      Provider<Context> ctxProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> externalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    this.ctxProvider = ctxProvider;
    this.urbiApiProvider = urbiApiProvider;
    this.externalApiProvider = externalApiProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientExsternalProvider = okHttpClientExsternalProvider;
  }

  @Override
  public TripoNetwork get() {
    // Providers are queried again on every call, so whether callers share a dependency depends on
    // what each provider returns, not on this factory.
    return newInstance(ctxProvider.get(), urbiApiProvider.get(), externalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static TripoNetwork_Factory create(Provider<Context> ctxProvider,
      Provider<UrbiApi> urbiApiProvider, Provider<ExsternalApi> externalApiProvider,
      Provider<ConfigUtility> configUtilityProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new TripoNetwork_Factory(ctxProvider, urbiApiProvider, externalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  public static TripoNetwork newInstance(Context ctx, UrbiApi urbiApi,
      ExsternalApi externalApi, ConfigUtility configUtility, OkHttpClient okHttpClient,
      OkHttpClient okHttpClientExsternal) {
    return new TripoNetwork(ctx, urbiApi, externalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
