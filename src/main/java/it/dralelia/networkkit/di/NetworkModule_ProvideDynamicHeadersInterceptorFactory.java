/*
 * Supplies the DynamicHeadersInterceptor binding by calling provideDynamicHeadersInterceptor on
 * the NetworkModule held from construction. It takes no provider inputs, so its result depends
 * only on that module method.
 */
package it.dralelia.networkkit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor;

public final class NetworkModule_ProvideDynamicHeadersInterceptorFactory implements Factory<DynamicHeadersInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideDynamicHeadersInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DynamicHeadersInterceptor get() {
    return provideDynamicHeadersInterceptor(module);
  }

  public static NetworkModule_ProvideDynamicHeadersInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDynamicHeadersInterceptorFactory(module);
  }

  public static DynamicHeadersInterceptor provideDynamicHeadersInterceptor(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so this factory never
    // hands out a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicHeadersInterceptor());
  }
}
