/*
 * Supplies PutPaymentMethodUseCaseImpl objects to Dagger. Each get() resolves a ShopNetwork from
 * the provider and passes it to the constructor. newInstance() performs the same construction from
 * a ShopNetwork the caller already holds.
 */
package co.fendetor.common_state.domain.usecase.impl;

import com.quaderio.android.core.network.ShopNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PutPaymentMethodUseCaseImpl_Factory implements Factory<PutPaymentMethodUseCaseImpl> {
  private final Provider<ShopNetwork> shopNetworkProvider;

  public PutPaymentMethodUseCaseImpl_Factory(Provider<ShopNetwork> shopNetworkProvider) {
    this.shopNetworkProvider = shopNetworkProvider;
  }

  @Override
  public PutPaymentMethodUseCaseImpl get() {
    // The provider is consulted on every call, so whether the ShopNetwork is shared depends on its
    // binding.
    return newInstance(shopNetworkProvider.get());
  }

  public static PutPaymentMethodUseCaseImpl_Factory create(
      Provider<ShopNetwork> shopNetworkProvider) {
    return new PutPaymentMethodUseCaseImpl_Factory(shopNetworkProvider);
  }

  public static PutPaymentMethodUseCaseImpl newInstance(ShopNetwork shopNetwork) {
    return new PutPaymentMethodUseCaseImpl(shopNetwork);
  }
}
