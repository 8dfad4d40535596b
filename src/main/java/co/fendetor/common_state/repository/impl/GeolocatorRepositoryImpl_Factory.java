/*
 * Builds GeolocatorRepositoryImpl from one UrbiNetworkNew supplied through a provider. get
 * resolves the provider at call time and hands the client to newInstance.
 */
package co.fendetor.common_state.repository.impl;

import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocatorRepositoryImpl_Factory implements Factory<GeolocatorRepositoryImpl> {
  private final Provider<UrbiNetworkNew> urbiNetworkNewProvider;

  public GeolocatorRepositoryImpl_Factory(Provider<UrbiNetworkNew> urbiNetworkNewProvider) {
    this.urbiNetworkNewProvider = urbiNetworkNewProvider;
  }

  @Override
  public GeolocatorRepositoryImpl get() {
    // No instance is kept here, so every call yields a new repository. Any sharing has to come
    // from whatever wraps this factory.
    return newInstance(urbiNetworkNewProvider.get());
  }

  public static GeolocatorRepositoryImpl_Factory create(
      Provider<UrbiNetworkNew> urbiNetworkNewProvider) {
    return new GeolocatorRepositoryImpl_Factory(urbiNetworkNewProvider);
  }

  public static GeolocatorRepositoryImpl newInstance(UrbiNetworkNew urbiNetworkNew) {
    return new GeolocatorRepositoryImpl(urbiNetworkNew);
  }
}
