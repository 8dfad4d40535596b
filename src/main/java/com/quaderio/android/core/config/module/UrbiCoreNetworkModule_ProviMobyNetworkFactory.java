/*
 * Dagger factory that exposes UrbiCoreNetworkModule.proviMobyNetwork as a Provider. It keeps the
 * module object and one Provider per argument, and each get() resolves all six providers and calls
 * the module through the static helper. The module method is not static, so the module instance
 * must be passed in, unlike the shared-INSTANCE factories of UrbiCoreAppModule. No caching happens
 * here: every get() runs the module method again.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.network.ExsternalApi;
import com.quaderio.android.core.network.MobyNetwork;
import com.quaderio.android.core.network.UrbiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiCoreNetworkModule_ProviMobyNetworkFactory implements Factory<MobyNetwork> {
  /**
   * The object whose proviMobyNetwork method is invoked; it must not be null, or the static helper
   * fails on the call.
   */
  private final UrbiCoreNetworkModule module;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<Context> contextProvider;

  /**
   * The main client. It has the same type as the provider below, so the two can be swapped without
   * a compile error; the main one must come before the external one.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The external client, matched to the module's okHttpClientExsternal parameter only by position.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public UrbiCoreNetworkModule_ProviMobyNetworkFactory(UrbiCoreNetworkModule module,
      Provider<UrbiApi> urbiApiProvider, Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    this.module = module;
    this.urbiApiProvider = urbiApiProvider;
    this.exsternalApiProvider = exsternalApiProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientExsternalProvider = okHttpClientExsternalProvider;
  }

  @Override
  public MobyNetwork get() {
    // Providers are resolved in the module method's parameter order: API, external API, config,
    // context, main client, external client.
    return proviMobyNetwork(module, urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), contextProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static UrbiCoreNetworkModule_ProviMobyNetworkFactory create(
      UrbiCoreNetworkModule module, Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider, Provider<ConfigUtility> configUtilityProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new UrbiCoreNetworkModule_ProviMobyNetworkFactory(module, urbiApiProvider, exsternalApiProvider, configUtilityProvider, contextProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  public static MobyNetwork proviMobyNetwork(UrbiCoreNetworkModule instance, UrbiApi urbiApi,
      ExsternalApi exsternalApi, ConfigUtility configUtility, Context context,
      OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    // A null MobyNetwork from the module throws here, so no caller receives null.
    return Preconditions.checkNotNullFromProvides(instance.proviMobyNetwork(urbiApi, exsternalApi, configUtility, context, okHttpClient, okHttpClientExsternal));
  }
}
