/*
 * Supplies Dagger with TripoRemote objects that combine a TripoNetworkProvider and a
 * ShopNetworkProvider. Both are held as Providers and are resolved only when get() is called.
 */
package co.fendetor.android.tripo.repository;

import co.fendetor.android.tripo.network.ShopNetworkProvider;
import co.fendetor.android.tripo.network.TripoNetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripoRemote_Factory implements Factory<TripoRemote> {
  private final Provider<TripoNetworkProvider> tripoNetworkProvider;

  private final Provider<ShopNetworkProvider> shopNetworkProvider;

  public TripoRemote_Factory(Provider<TripoNetworkProvider> tripoNetworkProvider,
      Provider<ShopNetworkProvider> shopNetworkProvider) {
    this.tripoNetworkProvider = tripoNetworkProvider;
    this.shopNetworkProvider = shopNetworkProvider;
  }

  @Override
  public TripoRemote get() {
    // Resolves the trip network first and the shop network second, then passes them to the
    // constructor in that order; each call returns a new TripoRemote.
    return newInstance(tripoNetworkProvider.get(), shopNetworkProvider.get());
  }

  public static TripoRemote_Factory create(Provider<TripoNetworkProvider> tripoNetworkProvider,
      Provider<ShopNetworkProvider> shopNetworkProvider) {
    return new TripoRemote_Factory(tripoNetworkProvider, shopNetworkProvider);
  }

  public static TripoRemote newInstance(TripoNetworkProvider tripoNetworkProvider,
      ShopNetworkProvider shopNetworkProvider) {
    return new TripoRemote(tripoNetworkProvider, shopNetworkProvider);
  }
}
