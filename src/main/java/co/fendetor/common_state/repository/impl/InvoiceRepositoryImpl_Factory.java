/*
 * Builds InvoiceRepositoryImpl from a network client and a CoroutineDispatcher, both held as
 * providers so they are resolved only when get runs. create and the public constructor build the
 * factory alike, and newInstance is the single place that calls the repository constructor.
 */
package co.fendetor.common_state.repository.impl;

import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InvoiceRepositoryImpl_Factory implements Factory<InvoiceRepositoryImpl> {
  private final Provider<UrbiNetworkNew> urbiNetworkNewProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InvoiceRepositoryImpl_Factory(Provider<UrbiNetworkNew> urbiNetworkNewProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.urbiNetworkNewProvider = urbiNetworkNewProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InvoiceRepositoryImpl get() {
    // The network client is fetched before the dispatcher, left to right, and every call returns a
    // new repository.
    return newInstance(urbiNetworkNewProvider.get(), dispatcherProvider.get());
  }

  public static InvoiceRepositoryImpl_Factory create(
      Provider<UrbiNetworkNew> urbiNetworkNewProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InvoiceRepositoryImpl_Factory(urbiNetworkNewProvider, dispatcherProvider);
  }

  public static InvoiceRepositoryImpl newInstance(UrbiNetworkNew urbiNetworkNew,
      CoroutineDispatcher dispatcher) {
    return new InvoiceRepositoryImpl(urbiNetworkNew, dispatcher);
  }
}
