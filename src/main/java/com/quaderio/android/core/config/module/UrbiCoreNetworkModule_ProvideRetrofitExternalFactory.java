/*
 * Builds a Retrofit instance from an OkHttpClient through the module's provideRetrofitExternal.
 * Unlike the other Retrofit factories, it takes no base URL provider. Because every OkHttpClient
 * binding shares one type, the compiler cannot check that clientProvider is the intended client,
 * so the wiring in create decides it.
 */
package com.quaderio.android.core.config.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UrbiCoreNetworkModule_ProvideRetrofitExternalFactory implements Factory<Retrofit> {
  private final UrbiCoreNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public UrbiCoreNetworkModule_ProvideRetrofitExternalFactory(UrbiCoreNetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitExternal(module, clientProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideRetrofitExternalFactory create(
      UrbiCoreNetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new UrbiCoreNetworkModule_ProvideRetrofitExternalFactory(module, clientProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException.
   */
  public static Retrofit provideRetrofitExternal(UrbiCoreNetworkModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitExternal(client));
  }
}
