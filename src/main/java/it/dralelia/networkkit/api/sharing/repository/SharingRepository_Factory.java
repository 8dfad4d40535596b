/*
 * Creates SharingRepository objects for Dagger around a SharingRemoteDataSource taken from the
 * injected provider. Because that provider is typed on the interface, the binding behind it
 * chooses the concrete data source.
 */
package it.dralelia.networkkit.api.sharing.repository;

import dagger.internal.Factory;

import it.dralelia.networkkit.api.sharing.SharingRemoteDataSource;

import javax.inject.Provider;

public final class SharingRepository_Factory implements Factory<SharingRepository> {
  private final Provider<SharingRemoteDataSource> sharingRemoteDataSourceProvider;

  public SharingRepository_Factory(
      Provider<SharingRemoteDataSource> sharingRemoteDataSourceProvider) {
    this.sharingRemoteDataSourceProvider = sharingRemoteDataSourceProvider;
  }

  @Override
  public SharingRepository get() {
    // Each call to get() builds a new repository, because this factory holds no instance between
    // calls.
    return newInstance(sharingRemoteDataSourceProvider.get());
  }

  public static SharingRepository_Factory create(
      Provider<SharingRemoteDataSource> sharingRemoteDataSourceProvider) {
    return new SharingRepository_Factory(sharingRemoteDataSourceProvider);
  }

  /**
   * This static path skips the provider and takes a data source the caller already has.
   */
  public static SharingRepository newInstance(
      SharingRemoteDataSource sharingRemoteDataSource) {
    return new SharingRepository(sharingRemoteDataSource);
  }
}
