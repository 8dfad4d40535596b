/*
 * Supplies the OkHttpClient binding. On each call, get() obtains a DynamicHeadersInterceptor from
 * its provider, passes it to NetworkModule.provideOkHttpClient and null-checks the result. The
 * interceptor binding therefore has to be resolvable before any client can be built.
 */
package it.dralelia.networkkit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider) {
    this.module = module;
    this.dynamicHeadersInterceptorProvider = dynamicHeadersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched at call time, so the module method runs again on every call
    // unless something above this factory caches the client.
    return provideOkHttpClient(module, dynamicHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<DynamicHeadersInterceptor> dynamicHeadersInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, dynamicHeadersInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      DynamicHeadersInterceptor dynamicHeadersInterceptor) {
    // This throws if the module returns null rather than passing a null client on to consumers
    // such as the Retrofit factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(dynamicHeadersInterceptor));
  }
}
