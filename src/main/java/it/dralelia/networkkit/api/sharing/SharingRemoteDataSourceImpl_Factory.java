/*
 * Builds SharingRemoteDataSourceImpl objects for Dagger by pulling a SharingService from the held
 * provider and passing it to the constructor. The factory stores only the provider and never the
 * product.
 */
package it.dralelia.networkkit.api.sharing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingRemoteDataSourceImpl_Factory implements Factory<SharingRemoteDataSourceImpl> {
  private final Provider<SharingService> sharingServiceProvider;

  public SharingRemoteDataSourceImpl_Factory(Provider<SharingService> sharingServiceProvider) {
    this.sharingServiceProvider = sharingServiceProvider;
  }

  @Override
  public SharingRemoteDataSourceImpl get() {
    // The provider is asked for the service on every call, so each result is a new data source.
    return newInstance(sharingServiceProvider.get());
  }

  public static SharingRemoteDataSourceImpl_Factory create(
      Provider<SharingService> sharingServiceProvider) {
    return new SharingRemoteDataSourceImpl_Factory(sharingServiceProvider);
  }

  public static SharingRemoteDataSourceImpl newInstance(SharingService sharingService) {
    return new SharingRemoteDataSourceImpl(sharingService);
  }
}
