/*
 * Binds the SharingRemoteDataSource interface. It takes a concrete SharingRemoteDataSourceImpl
 * from its provider and passes it through NetworkModule.provideSharingRemoteDataSource. Consumers
 * that ask for the interface get the module's result for that implementation.
 */
package it.dralelia.networkkit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.networkkit.api.sharing.SharingRemoteDataSource;
import it.dralelia.networkkit.api.sharing.SharingRemoteDataSourceImpl;

import javax.inject.Provider;

public final class NetworkModule_ProvideSharingRemoteDataSourceFactory implements Factory<SharingRemoteDataSource> {
  private final NetworkModule module;

  /**
   * This provider is typed on the concrete class. When it is backed by
   * SharingRemoteDataSourceImpl_Factory, each implementation needs its own SharingService call.
   */
  private final Provider<SharingRemoteDataSourceImpl> sharingRemoteDataSourceImplProvider;

  public NetworkModule_ProvideSharingRemoteDataSourceFactory(NetworkModule module,
      Provider<SharingRemoteDataSourceImpl> sharingRemoteDataSourceImplProvider) {
    this.module = module;
    this.sharingRemoteDataSourceImplProvider = sharingRemoteDataSourceImplProvider;
  }

  @Override
  public SharingRemoteDataSource get() {
    // A new implementation is requested on each call because this factory holds none.
    return provideSharingRemoteDataSource(module, sharingRemoteDataSourceImplProvider.get());
  }

  public static NetworkModule_ProvideSharingRemoteDataSourceFactory create(NetworkModule module,
      Provider<SharingRemoteDataSourceImpl> sharingRemoteDataSourceImplProvider) {
    return new NetworkModule_ProvideSharingRemoteDataSourceFactory(module, sharingRemoteDataSourceImplProvider);
  }

  public static SharingRemoteDataSource provideSharingRemoteDataSource(NetworkModule instance,
      SharingRemoteDataSourceImpl sharingRemoteDataSource) {
    // The module widens the concrete object to the interface. A null return throws here before it
    // can reach SharingRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideSharingRemoteDataSource(sharingRemoteDataSource));
  }
}
