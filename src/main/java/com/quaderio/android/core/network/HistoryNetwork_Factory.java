/*
 * Builds a HistoryNetwork for Dagger by calling its constructor with six dependencies. The
 * constructor and create() only keep the Providers; get() resolves each one in parameter order and
 * forwards the values to newInstance. Nothing is cached here, so each get() call produces a new
 * HistoryNetwork.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HistoryNetwork_Factory implements Factory<HistoryNetwork> {
  private final Provider<Context> contextProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Shares its type with okHttpClientProvider, so the compiler cannot catch the two being swapped;
   * they are matched purely by position.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public HistoryNetwork_Factory(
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
  public HistoryNetwork get() {
    return newInstance(contextProvider.get(), urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static HistoryNetwork_Factory create(
      Provider<Context> contextProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new HistoryNetwork_Factory(contextProvider, urbiApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  /**
   * Usable without Providers when the six values are already at hand; the constructor result is
   * returned as is, with no null check since a constructor cannot return null.
   */
  public static HistoryNetwork newInstance(Context context, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return new HistoryNetwork(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
