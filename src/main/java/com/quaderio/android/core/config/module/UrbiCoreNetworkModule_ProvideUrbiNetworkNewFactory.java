/*
 * Supplies an UrbiNetworkNew to Dagger through the provideUrbiNetworkNew method of a
 * UrbiCoreNetworkModule instance. It follows the same path as the BaseUrbiNetwork module factory
 * in this package: the constructor and create() store the module and seven Providers, get()
 * resolves them in argument order, and the static helper calls the module method. It also takes a
 * UrbiGwApi. No result is cached, so each get() builds through the module again.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.network.ExsternalApi;
import com.quaderio.android.core.network.UrbiApi;
import com.quaderio.android.core.network.UrbiGwApi;
import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UrbiCoreNetworkModule_ProvideUrbiNetworkNewFactory implements Factory<UrbiNetworkNew> {
  private final UrbiCoreNetworkModule module;

  private final Provider<UrbiApi> urbiApiProvider;

  private final Provider<ExsternalApi> exsternalApiProvider;

  private final Provider<ConfigUtility> configUtilityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Same type as okHttpClientProvider and told apart only by position; it must stay sixth in every
   * parameter list or the module receives the clients swapped.
   */
  private final Provider<OkHttpClient> okHttpClientExsternalProvider;

  /**
   * The only dependency the BaseUrbiNetwork module factory lacks; it is resolved last in get() and
   * passed as the final argument to the module method.
   */
  private final Provider<UrbiGwApi> urbiGwApiProvider;

  public UrbiCoreNetworkModule_ProvideUrbiNetworkNewFactory(
      UrbiCoreNetworkModule module,
      Provider<UrbiApi> urbiApiProvider,
      Provider<ExsternalApi> exsternalApiProvider,
      Provider<ConfigUtility> configUtilityProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientExsternalProvider,
      Provider<UrbiGwApi> urbiGwApiProvider) {
    this.module = module;
    this.urbiApiProvider = urbiApiProvider;
    this.exsternalApiProvider = exsternalApiProvider;
    this.configUtilityProvider = configUtilityProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientExsternalProvider = okHttpClientExsternalProvider;
    this.urbiGwApiProvider = urbiGwApiProvider;
  }

  @Override
  public UrbiNetworkNew get() {
    // Java evaluates these get() calls left to right, so if one Provider throws, the Providers
    // after it are never resolved and the module method is not called.
    return provideUrbiNetworkNew(module, urbiApiProvider.get(), exsternalApiProvider.get(), configUtilityProvider.get(), contextProvider.get(), okHttpClientProvider.get(), okHttpClientExsternalProvider.get(), urbiGwApiProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideUrbiNetworkNewFactory create(UrbiCoreNetworkModule module, Provider<UrbiApi> urbiApiProvider, Provider<ExsternalApi> exsternalApiProvider, Provider<ConfigUtility> configUtilityProvider, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<OkHttpClient> okHttpClientExsternalProvider, Provider<UrbiGwApi> urbiGwApiProvider) {
    return new UrbiCoreNetworkModule_ProvideUrbiNetworkNewFactory(module, urbiApiProvider, exsternalApiProvider, configUtilityProvider, contextProvider, okHttpClientProvider, okHttpClientExsternalProvider, urbiGwApiProvider);
  }

  public static UrbiNetworkNew provideUrbiNetworkNew(UrbiCoreNetworkModule instance, UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context, OkHttpClient okHttpClient, OkHttpClient okHttpClientExternal, UrbiGwApi urbiGwApi) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUrbiNetworkNew(urbiApi, exsternalApi, configUtility, context, okHttpClient, okHttpClientExternal, urbiGwApi));
  }
}
