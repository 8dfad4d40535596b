/*
 * Builds an ATMNetwork for Dagger by calling its constructor with six dependencies. The
 * constructor and create() only store the Providers; nothing is resolved until get(), which pulls
 * one value from each Provider in parameter order and passes them to newInstance. Nothing is
 * cached, so each get() returns a newly constructed ATMNetwork.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ATMNetwork_Factory implements Factory<ATMNetwork> {
  private final Provider<Context> ctxProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Same type as okHttpClientProvider; only the position distinguishes them, so a swap in create()
   * compiles yet passes the clients the wrong way round.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public ATMNetwork_Factory(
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
  public ATMNetwork get() {
    return newInstance(ctxProvider.get(), urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static ATMNetwork_Factory create(
      Provider<Context> ctxProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new ATMNetwork_Factory(ctxProvider, urbiApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  /**
   * Lets callers that already hold the resolved values build an ATMNetwork without Providers; a
   * constructor cannot yield null, so no null check is applied.
   */
  public static ATMNetwork newInstance(Context ctx, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return new ATMNetwork(ctx, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
