/*
 * Builds DrivingLicenseRepositoryImpl from a network client and a coroutine dispatcher, both
 * fetched lazily from providers. The providers are stored at construction, and each get resolves
 * them and passes the results to newInstance, which calls the constructor directly.
 */
package co.fendetor.common_state.repository.impl;

import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DrivingLicenseRepositoryImpl_Factory implements Factory<DrivingLicenseRepositoryImpl> {
  private final Provider<UrbiNetworkNew> urbiNetworkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DrivingLicenseRepositoryImpl_Factory(Provider<UrbiNetworkNew> urbiNetworkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.urbiNetworkProvider = urbiNetworkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DrivingLicenseRepositoryImpl get() {
    // Each call makes a fresh repository. Arguments are evaluated left to right, so the network
    // provider is queried first, and if it throws, the dispatcher provider is never called.
    return newInstance(urbiNetworkProvider.get(), dispatcherProvider.get());
  }

  public static DrivingLicenseRepositoryImpl_Factory create(
      Provider<UrbiNetworkNew> urbiNetworkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DrivingLicenseRepositoryImpl_Factory(urbiNetworkProvider, dispatcherProvider);
  }

  public static DrivingLicenseRepositoryImpl newInstance(UrbiNetworkNew urbiNetwork,
      CoroutineDispatcher dispatcher) {
    return new DrivingLicenseRepositoryImpl(urbiNetwork, dispatcher);
  }
}
