/*
 * Produces ShopRepositoryImpl from a ShopNetwork client, unlike the other repositories here that
 * take UrbiNetworkNew, plus a CoroutineDispatcher. Both arrive through providers that get resolves
 * on each call before passing them to newInstance.
 */
package co.fendetor.common_state.repository.impl;

import com.quaderio.android.core.network.ShopNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShopRepositoryImpl_Factory implements Factory<ShopRepositoryImpl> {
  private final Provider<ShopNetwork> shopNetworkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShopRepositoryImpl_Factory(Provider<ShopNetwork> shopNetworkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.shopNetworkProvider = shopNetworkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShopRepositoryImpl get() {
    // ShopNetwork is requested first, then the dispatcher. Nothing is cached, so repeated calls
    // give distinct repositories.
    return newInstance(shopNetworkProvider.get(), dispatcherProvider.get());
  }

  public static ShopRepositoryImpl_Factory create(Provider<ShopNetwork> shopNetworkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShopRepositoryImpl_Factory(shopNetworkProvider, dispatcherProvider);
  }

  public static ShopRepositoryImpl newInstance(ShopNetwork shopNetwork,
      CoroutineDispatcher dispatcher) {
    return new ShopRepositoryImpl(shopNetwork, dispatcher);
  }
}
