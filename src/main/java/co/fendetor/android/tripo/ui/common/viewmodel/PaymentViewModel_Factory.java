/*
 * Supplies PaymentViewModel to Dagger from seven providers covering reservations, the general
 * repository, a CompositeDisposable, shop items, navigation and TripSearchIdEtaSupport. create()
 * and the constructor only store the providers. get() resolves them on each call and forwards them
 * to newInstance(), which calls the PaymentViewModel constructor with the arguments in the same
 * order.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.providers.ShopItemProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;

import com.quaderio.android.core.config.date.TripSearchIdEtaSupport;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * The field order follows PaymentViewModel's constructor, which puts the reservation repository
   * before the general repository. This is the reverse of InvoiceDataViewModel.
   */
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  /**
   * get() asks this provider again on each call, so whether disposables are shared between view
   * models depends on how its binding is scoped.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ShopItemProvider> shopItemProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<TripSearchIdEtaSupport> tripoSearchIdEtaSupportProvider;

  /**
   * Only keeps references to the providers, so nothing is resolved until get() runs.
   */
  public PaymentViewModel_Factory(Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ShopItemProvider> shopItemProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<TripSearchIdEtaSupport> tripoSearchIdEtaSupportProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.shopItemProvider = shopItemProvider;
    this.providerProvider = providerProvider;
    this.gotoProvider = gotoProvider;
    this.tripoSearchIdEtaSupportProvider = tripoSearchIdEtaSupportProvider;
  }

  @Override
  public PaymentViewModel get() {
    // All seven argument types are distinct, so any reordering here is rejected at compile time
    // rather than wiring a value into the wrong parameter.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), compositeDisposableProvider.get(), shopItemProvider.get(), providerProvider.get(), gotoProvider.get(), tripoSearchIdEtaSupportProvider.get());
  }

  /**
   * Static alternative to the constructor, with identical parameters and behaviour.
   */
  public static PaymentViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ShopItemProvider> shopItemProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<TripSearchIdEtaSupport> tripoSearchIdEtaSupportProvider) {
    return new PaymentViewModel_Factory(reservationRepoProvider, repoProvider, compositeDisposableProvider, shopItemProvider, providerProvider, gotoProvider, tripoSearchIdEtaSupportProvider);
  }

  /**
   * Constructs the view model from already resolved values, without any provider, so it can also
   * be used with hand-supplied dependencies.
   */
  public static PaymentViewModel newInstance(ReservationRepository reservationRepo,
      TripoRepositories.Repository repo, CompositeDisposable compositeDisposable, ShopItemProvider shopItemProvider,
      ProviderForTripoProvider provider, GotoProvider gotoProvider,
      TripSearchIdEtaSupport tripoSearchIdEtaSupport) {
    return new PaymentViewModel(reservationRepo, repo, compositeDisposable, shopItemProvider, provider, gotoProvider, tripoSearchIdEtaSupport);
  }
}
