/*
 * Assembles an UrbiGwNetwork from seven inputs: the UrbiApi, UrbiGwApi and ExsternalApi
 * interfaces, a ConfigUtility, a Context and two OkHttpClient values. It takes the same inputs as
 * the RideNetworkNew factory plus the UrbiGwApi, placed second. Each get() resolves the seven
 * providers left to right and passes them to the module's provideUrbiGwNetwork. Nothing is cached,
 * so each call runs the module method again.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.network.ExsternalApi;
import com.quaderio.android.core.network.UrbiApi;
import com.quaderio.android.core.network.UrbiGwApi;
import com.quaderio.android.core.network.UrbiGwNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiCoreNetworkModule_ProvideUrbiGwNetworkFactory implements Factory<UrbiGwNetwork> {
  private final UrbiCoreNetworkModule module;

  private final Provider<UrbiApi> urbiApiProvider;

  /**
   * Supplies the UrbiGwApi, the one input the RideNetworkNew factory does not take.
   */
  private final Provider<UrbiGwApi> urbiGwApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Shares its type with okHttpClientProvider, so a swap in the constructor or create would
   * compile yet send each client to the other parameter.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public UrbiCoreNetworkModule_ProvideUrbiGwNetworkFactory(UrbiCoreNetworkModule module,
      Provider<UrbiApi> urbiApiProvider, Provider<UrbiGwApi> urbiGwApiProvider,
      Provider<ExsternalApi> exsternalApiProvider, Provider<ConfigUtility> configUtilityProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    this.module = module;
    this.urbiApiProvider = urbiApiProvider;
    this.urbiGwApiProvider = urbiGwApiProvider;
    this.exsternalApiProvider = exsternalApiProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientExsternalProvider = okHttpClientExsternalProvider;
  }

  @Override
  public UrbiGwNetwork get() {
    // Every provider is called before the module is, so a failure in any one of them stops
    // construction. The arguments follow the module method's parameter order exactly.
    return provideUrbiGwNetwork(module, urbiApiProvider.get(), urbiGwApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), contextProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideUrbiGwNetworkFactory create(
      UrbiCoreNetworkModule module, Provider<UrbiApi> urbiApiProvider,
      Provider<UrbiGwApi> urbiGwApiProvider, Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new UrbiCoreNetworkModule_ProvideUrbiGwNetworkFactory(module, urbiApiProvider, urbiGwApiProvider, exsternalApiProvider, configUtilityProvider, contextProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  public static UrbiGwNetwork provideUrbiGwNetwork(UrbiCoreNetworkModule instance,
      UrbiApi urbiApi, UrbiGwApi urbiGwApi, ExsternalApi exsternalApi,
      ConfigUtility configUtility, Context context, OkHttpClient okHttpClient,
      OkHttpClient okHttpClientExsternal) {
    // A null UrbiGwNetwork from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUrbiGwNetwork(urbiApi, urbiGwApi, exsternalApi, configUtility, context, okHttpClient, okHttpClientExsternal));
  }
}
