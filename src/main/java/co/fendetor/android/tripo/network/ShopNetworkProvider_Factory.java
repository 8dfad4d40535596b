/*
 * Supplies Dagger with ShopNetworkProvider objects, each wrapping one ShopNetwork taken from the
 * stored provider.
 */
package co.fendetor.android.tripo.network;

import com.quaderio.android.core.network.ShopNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopNetworkProvider_Factory implements Factory<ShopNetworkProvider> {
  private final Provider<ShopNetwork> shopNetwork1Provider;

  public ShopNetworkProvider_Factory(Provider<ShopNetwork> shopNetwork1Provider) {
    this.shopNetwork1Provider = shopNetwork1Provider;
  }

  @Override
  public ShopNetworkProvider get() {
    // Fetches a ShopNetwork on each call and builds a new ShopNetworkProvider around it; whether
    // that ShopNetwork is shared between calls depends on the injected provider.
    return newInstance(shopNetwork1Provider.get());
  }

  public static ShopNetworkProvider_Factory create(Provider<ShopNetwork> shopNetwork1Provider) {
    return new ShopNetworkProvider_Factory(shopNetwork1Provider);
  }

  public static ShopNetworkProvider newInstance(ShopNetwork shopNetwork1) {
    return new ShopNetworkProvider(shopNetwork1);
  }
}
