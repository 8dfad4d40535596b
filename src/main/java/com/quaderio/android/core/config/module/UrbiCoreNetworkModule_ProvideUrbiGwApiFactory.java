/*
 * Turns a Retrofit instance into an UrbiGwApi via the module's provideUrbiGwApi, in the same shape
 * as the UrbiApi factory. All Retrofit bindings share the Retrofit type, so which one it receives
 * is fixed only by the provider passed to create.
 */
package com.quaderio.android.core.config.module;

import com.quaderio.android.core.network.UrbiGwApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UrbiCoreNetworkModule_ProvideUrbiGwApiFactory implements Factory<UrbiGwApi> {
  private final UrbiCoreNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UrbiCoreNetworkModule_ProvideUrbiGwApiFactory(UrbiCoreNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UrbiGwApi get() {
    return provideUrbiGwApi(module, retrofitProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideUrbiGwApiFactory create(UrbiCoreNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UrbiCoreNetworkModule_ProvideUrbiGwApiFactory(module, retrofitProvider);
  }

  /**
   * A null API from the module throws NullPointerException.
   */
  public static UrbiGwApi provideUrbiGwApi(UrbiCoreNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrbiGwApi(retrofit));
  }
}
