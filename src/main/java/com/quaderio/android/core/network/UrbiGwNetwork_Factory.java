/*
 * Builds UrbiGwNetwork objects for Dagger from seven Providers, one per constructor argument,
 * including both UrbiApi and UrbiGwApi. The constructor and create() only store the providers.
 * Each get() call then pulls a value from all seven and passes them to newInstance in the
 * constructor's order. newInstance calls the constructor directly, so it can also be used without
 * any providers.
 */
package com.quaderio.android.core.network;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiGwNetwork_Factory implements Factory<UrbiGwNetwork> {
  private final Provider<Context> contextProvider;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<UrbiGwApi> urbiGwApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Same OkHttpClient type as okHttpClientProvider, so the two are told apart only by their
   * position in the argument lists. Reordering them swaps the clients without a compile error.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public UrbiGwNetwork_Factory(
      Provider<Context> contextProvider,
      Provider<UrbiApi> urbiApiProvider,
      Provider<UrbiGwApi> urbiGwApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    this.contextProvider = contextProvider;
    this.urbiApiProvider = urbiApiProvider;
    this.urbiGwApiProvider = urbiGwApiProvider;
    this.exsternalApiProvider = exsternalApiProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientExsternalProvider = okHttpClientExsternalProvider;
  }

  @Override
  public UrbiGwNetwork get() {
    // A new set of values is requested on each call. The argument order here must track the
    // UrbiGwNetwork constructor because two of the arguments share a type.
    return newInstance(contextProvider.get(), urbiApiProvider.get(), urbiGwApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static UrbiGwNetwork_Factory create(Provider<Context> contextProvider,
      Provider<UrbiApi> urbiApiProvider, Provider<UrbiGwApi> urbiGwApiProvider,
      Provider<ExsternalApi> exsternalApiProvider, Provider<ConfigUtility> configUtilityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new UrbiGwNetwork_Factory(contextProvider, urbiApiProvider, urbiGwApiProvider, exsternalApiProvider, configUtilityProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  public static UrbiGwNetwork newInstance(Context context, UrbiApi urbiApi,
      UrbiGwApi urbiGwApi, ExsternalApi exsternalApi, ConfigUtility configUtility,
      OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return new UrbiGwNetwork(context, urbiApi, urbiGwApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
  }
}
