/*
 * Supplies ShopCommonUseCasesImpl objects to Dagger from three providers: ShopRepository,
 * FavoriteTicketsUtility and SessionInteractor. Each get() resolves all three, in that order, and
 * passes them to the constructor. create() only wraps the providers, and nothing is resolved until
 * get(). newInstance() builds the use case from values the caller already holds.
 */
package co.fendetor.common_state.domain.usecase.impl;

import co.fendetor.common_state.repository.ShopRepository;
import co.fendetor.common_state.session.SessionInteractor;

import com.quaderio.android.core.utility.FavoriteTicketsUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopCommonUseCasesImpl_Factory implements Factory<ShopCommonUseCasesImpl> {
  // The provider fields are assigned once in the constructor and only read by get().
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<FavoriteTicketsUtility> favoriteTicketsUtilityProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ShopCommonUseCasesImpl_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<FavoriteTicketsUtility> favoriteTicketsUtilityProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.favoriteTicketsUtilityProvider = favoriteTicketsUtilityProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  @Override
  public ShopCommonUseCasesImpl get() {
    // Resolution runs left to right. If the repository provider throws, the utility and session
    // providers are never asked. Each call returns a new use case.
    return newInstance(shopRepositoryProvider.get(), favoriteTicketsUtilityProvider.get(), sessionInteractorProvider.get());
  }

  public static ShopCommonUseCasesImpl_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<FavoriteTicketsUtility> favoriteTicketsUtilityProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new ShopCommonUseCasesImpl_Factory(shopRepositoryProvider, favoriteTicketsUtilityProvider, sessionInteractorProvider);
  }

  public static ShopCommonUseCasesImpl newInstance(ShopRepository shopRepository,
      FavoriteTicketsUtility favoriteTicketsUtility, SessionInteractor sessionInteractor) {
    // Parameter order follows the ShopCommonUseCasesImpl constructor. The three types all differ,
    // so misordered arguments fail at compile time.
    return new ShopCommonUseCasesImpl(shopRepository, favoriteTicketsUtility, sessionInteractor);
  }
}
