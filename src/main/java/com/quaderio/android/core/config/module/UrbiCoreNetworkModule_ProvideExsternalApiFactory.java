/*
 * Turns a Retrofit instance into an ExsternalApi: get() resolves the Retrofit provider and passes
 * the result to the module's provideExsternalApi. Which Retrofit arrives depends only on the
 * provider wired in through create or the constructor. Any other Retrofit provider would still
 * compile here.
 */
package com.quaderio.android.core.config.module;

import com.quaderio.android.core.network.ExsternalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UrbiCoreNetworkModule_ProvideExsternalApiFactory implements Factory<ExsternalApi> {
  private final UrbiCoreNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UrbiCoreNetworkModule_ProvideExsternalApiFactory(UrbiCoreNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExsternalApi get() {
    return provideExsternalApi(module, retrofitProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideExsternalApiFactory create(
      UrbiCoreNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new UrbiCoreNetworkModule_ProvideExsternalApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the API.
   */
  public static ExsternalApi provideExsternalApi(UrbiCoreNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideExsternalApi(retrofit));
  }
}
