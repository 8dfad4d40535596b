/*
 * Builds a Retrofit instance from a client and a base URL string through the module's
 * provideRetrofit. get() resolves clientProvider first, then baseUrlProvider, following Java's
 * left-to-right argument order, and passes both straight through.
 */
package com.quaderio.android.core.config.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UrbiCoreNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final UrbiCoreNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Any Provider<String> fits this slot, so the type alone does not ensure it carries the base URL
   * rather than another string.
   */
  private final Provider<String> baseUrlProvider;

  public UrbiCoreNetworkModule_ProvideRetrofitFactory(UrbiCoreNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get(), baseUrlProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideRetrofitFactory create(UrbiCoreNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new UrbiCoreNetworkModule_ProvideRetrofitFactory(module, clientProvider, baseUrlProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException.
   */
  public static Retrofit provideRetrofit(UrbiCoreNetworkModule instance, OkHttpClient client,
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, baseUrl));
  }
}
