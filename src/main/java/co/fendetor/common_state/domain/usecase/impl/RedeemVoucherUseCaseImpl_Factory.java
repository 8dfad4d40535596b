/*
 * Supplies RedeemVoucherUseCaseImpl objects to Dagger. A ShopRepository is taken from the provider
 * in each get() and handed to the constructor. create() wraps a provider, and newInstance() builds
 * from a repository already in hand.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedeemVoucherUseCaseImpl_Factory implements Factory<RedeemVoucherUseCaseImpl> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  public RedeemVoucherUseCaseImpl_Factory(Provider<ShopRepository> shopRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public RedeemVoucherUseCaseImpl get() {
    // A fresh use case is built per call, with a repository resolved at that moment.
    return newInstance(shopRepositoryProvider.get());
  }

  public static RedeemVoucherUseCaseImpl_Factory create(
      Provider<ShopRepository> shopRepositoryProvider) {
    return new RedeemVoucherUseCaseImpl_Factory(shopRepositoryProvider);
  }

  public static RedeemVoucherUseCaseImpl newInstance(ShopRepository shopRepository) {
    return new RedeemVoucherUseCaseImpl(shopRepository);
  }
}
