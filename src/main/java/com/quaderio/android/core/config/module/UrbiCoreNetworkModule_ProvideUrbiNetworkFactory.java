/*
 * Supplies a BaseUrbiNetwork to Dagger by calling the provideUrbiNetwork method of a
 * UrbiCoreNetworkModule instance, not a constructor. The constructor and create() only store the
 * module and six Providers. get() resolves each Provider once, in argument order, and hands the
 * values to the static provideUrbiNetwork, which calls the module method and checks the result.
 * Nothing is cached here, so every get() call runs the module method again and can return a
 * different object.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.network.BaseUrbiNetwork;
import com.quaderio.android.core.network.ExsternalApi;
import com.quaderio.android.core.network.UrbiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiCoreNetworkModule_ProvideUrbiNetworkFactory implements Factory<BaseUrbiNetwork> {
  /**
   * Needed because provideUrbiNetwork on the module is an instance method, so the static helper
   * must be given the module to call it on.
   */
  private final UrbiCoreNetworkModule module;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Has the same type as okHttpClientProvider, so only position tells the two apart; swapping them
   * in create() still compiles but hands the module the wrong client.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  public UrbiCoreNetworkModule_ProvideUrbiNetworkFactory(
      UrbiCoreNetworkModule module,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<Context> contextProvider,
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
  public BaseUrbiNetwork get() {
    return provideUrbiNetwork(module, urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), contextProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideUrbiNetworkFactory create(UrbiCoreNetworkModule module, Provider<UrbiApi> urbiApiProvider, Provider<ExsternalApi> exsternalApiProvider, Provider<ConfigUtility> configUtilityProvider, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<OkHttpClient> okHttpClientExsternalProvider) {
    return new UrbiCoreNetworkModule_ProvideUrbiNetworkFactory(module, urbiApiProvider, exsternalApiProvider, configUtilityProvider, contextProvider, okHttpClientProvider, okHttpClientExsternalProvider);
  }

  public static BaseUrbiNetwork provideUrbiNetwork(UrbiCoreNetworkModule instance, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context, OkHttpClient okHttpClient, OkHttpClient okHttpClientExsternal) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null BaseUrbiNetwork never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideUrbiNetwork(urbiApi, exsternalApi, configUtility, context, okHttpClient, okHttpClientExsternal));
  }
}
