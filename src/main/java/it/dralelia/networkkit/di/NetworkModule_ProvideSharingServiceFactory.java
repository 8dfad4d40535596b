/*
 * Supplies the SharingService binding by giving a Retrofit instance from its provider to
 * NetworkModule.provideSharingService and null-checking the result. The service uses whichever
 * Retrofit setup that provider delivers.
 */
package it.dralelia.networkkit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.networkkit.api.sharing.SharingService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSharingServiceFactory implements Factory<SharingService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSharingServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SharingService get() {
    // Retrofit is requested anew on each call, so the module method runs whenever get() is called.
    return provideSharingService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSharingServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSharingServiceFactory(module, retrofitProvider);
  }

  public static SharingService provideSharingService(NetworkModule instance, Retrofit retrofit) {
    // This throws if the module returns null, so the sharing data source constructor is never
    // given a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSharingService(retrofit));
  }
}
