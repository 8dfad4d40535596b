/*
 * Turns a Retrofit instance into an UrbiApi via the module's provideUrbiApi. get() resolves the
 * Retrofit provider each time, so the API gets whichever Retrofit that provider yields at that
 * moment. This class keeps nothing between calls.
 */
package com.quaderio.android.core.config.module;

import com.quaderio.android.core.network.UrbiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UrbiCoreNetworkModule_ProvideUrbiApiFactory implements Factory<UrbiApi> {
  private final UrbiCoreNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UrbiCoreNetworkModule_ProvideUrbiApiFactory(UrbiCoreNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UrbiApi get() {
    return provideUrbiApi(module, retrofitProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideUrbiApiFactory create(UrbiCoreNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UrbiCoreNetworkModule_ProvideUrbiApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static UrbiApi provideUrbiApi(UrbiCoreNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrbiApi(retrofit));
  }
}
