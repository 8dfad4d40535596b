/*
 * Supplies the Retrofit instance that the payments and sharing service factories take as input.
 * get() pulls an OkHttpClient and a DynamicHeadersInterceptor from two separate providers, passes
 * both to NetworkModule.provideRetrofit and rejects a null result.
 */
package it.dralelia.networkkit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * When this is backed by NetworkModule_ProvideOkHttpClientFactory, that factory also asks the
   * interceptor provider for an interceptor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * With the client factory above in place, this provider can be called twice for one Retrofit.
   * Whether both calls return the same interceptor depends on how that provider is scoped.
   */
  private final Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dynamicHeadersInterceptorProvider = dynamicHeadersInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments are evaluated left to right, so the client is obtained before the interceptor
    // on every call.
    return provideRetrofit(module, okHttpClientProvider.get(), dynamicHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, dynamicHeadersInterceptorProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      DynamicHeadersInterceptor dynamicHeadersInterceptor) {
    // This throws if the module returns null, so neither service factory is handed a missing
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, dynamicHeadersInterceptor));
  }
}
