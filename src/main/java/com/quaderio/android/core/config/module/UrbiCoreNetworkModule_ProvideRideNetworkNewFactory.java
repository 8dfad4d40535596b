/*
 * Assembles a RideNetworkNew from six inputs: the UrbiApi and ExsternalApi interfaces, a
 * ConfigUtility, a Context and two OkHttpClient values. Each get() resolves all six providers in
 * field order, left to right, and hands the results to the module's provideRideNetworkNew, which
 * does the actual construction. Nothing is cached here, so every get() resolves every provider and
 * calls the module again.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.network.ExsternalApi;
import com.quaderio.android.core.network.RideNetworkNew;
import com.quaderio.android.core.network.UrbiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiCoreNetworkModule_ProvideRideNetworkNewFactory implements Factory<RideNetworkNew> {
  private final UrbiCoreNetworkModule module;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the client passed as the module's okHttpClient argument.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds the client passed as okHttpClientExsternal. Both client providers share a type, so
   * swapping them in the constructor or create would compile but hand each client to the other's
   * parameter.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public UrbiCoreNetworkModule_ProvideRideNetworkNewFactory(UrbiCoreNetworkModule module,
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
  public RideNetworkNew get() {
    // All six providers are called even if the module ignores an argument. If any provider throws,
    // the module is never reached.
    return provideRideNetworkNew(module, urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), contextProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideRideNetworkNewFactory create(
      UrbiCoreNetworkModule module, Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider, Provider<ConfigUtility> configUtilityProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new UrbiCoreNetworkModule_ProvideRideNetworkNewFactory(module, urbiApiProvider, exsternalApiProvider, configUtilityProvider, contextProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  /**
   * A null RideNetworkNew from the module throws NullPointerException.
   */
  public static RideNetworkNew provideRideNetworkNew(UrbiCoreNetworkModule instance,
      UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context,
      OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    return Preconditions.checkNotNullFromProvides(instance.provideRideNetworkNew(urbiApi, exsternalApi, configUtility, context, okHttpClient, okHttpClientExsternal));
  }
}
