/*
 * Builds a Retrofit instance through the module's provideRetrofitGw, with the same client-then-URL
 * inputs as the plain Retrofit factory but a different module method. The URL string comes from
 * whatever Provider<String> is passed to create, so the type alone does not tie it to the gateway
 * URL.
 */
package com.quaderio.android.core.config.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UrbiCoreNetworkModule_ProvideRetrofitGwFactory implements Factory<Retrofit> {
  private final UrbiCoreNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  public UrbiCoreNetworkModule_ProvideRetrofitGwFactory(UrbiCoreNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitGw(module, clientProvider.get(), baseUrlProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideRetrofitGwFactory create(
      UrbiCoreNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    return new UrbiCoreNetworkModule_ProvideRetrofitGwFactory(module, clientProvider, baseUrlProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException instead of being handed on.
   */
  public static Retrofit provideRetrofitGw(UrbiCoreNetworkModule instance, OkHttpClient client,
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitGw(client, baseUrl));
  }
}
