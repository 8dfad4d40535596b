/*
 * Builds TrenitaliaPostSaleViewModel instances for Dagger from six dependency providers. The
 * constructor only stores the providers; get() resolves each one and hands the results to
 * newInstance, which calls the view model constructor in the same parameter order. create is the
 * static way to build this factory, and newInstance lets callers that already hold the six
 * resolved dependencies skip the providers entirely.
 */
package co.fendetor.android.tripo.ui.trenitalia.viewmodel;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;

import com.quaderio.android.core.config.date.TripSearchIdEtaSupport;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TrenitaliaPostSaleViewModel_Factory implements Factory<TrenitaliaPostSaleViewModel> {
  /**
   * Providers are kept rather than resolved values, so no dependency is fetched until get() runs.
   */
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<TripSearchIdEtaSupport> tripoSearchIdEtaSupportProvider;

  public TrenitaliaPostSaleViewModel_Factory(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<TripSearchIdEtaSupport> tripoSearchIdEtaSupportProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.providerProvider = providerProvider;
    this.gotoProvider = gotoProvider;
    this.tripoSearchIdEtaSupportProvider = tripoSearchIdEtaSupportProvider;
  }

  @Override
  public TrenitaliaPostSaleViewModel get() {
    // Each call asks every provider anew, so whether two view models share a repository or
    // disposable container depends on how those providers are scoped; the argument order must
    // match newInstance.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), compositeDisposableProvider.get(), providerProvider.get(), gotoProvider.get(), tripoSearchIdEtaSupportProvider.get());
  }

  /**
   * Static construction path; gives the same result as calling the constructor with the same
   * providers.
   */
  public static TrenitaliaPostSaleViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<TripSearchIdEtaSupport> tripoSearchIdEtaSupportProvider) {
    return new TrenitaliaPostSaleViewModel_Factory(reservationRepoProvider, repoProvider, compositeDisposableProvider, providerProvider, gotoProvider, tripoSearchIdEtaSupportProvider);
  }

  /**
   * Takes already resolved dependencies and passes them straight to the view model constructor,
   * with no null checks here.
   */
  public static TrenitaliaPostSaleViewModel newInstance(ReservationRepository reservationRepo,
      TripoRepositories.Repository repo, CompositeDisposable compositeDisposable,
      ProviderForTripoProvider provider, GotoProvider gotoProvider,
      TripSearchIdEtaSupport tripoSearchIdEtaSupport) {
    return new TrenitaliaPostSaleViewModel(reservationRepo, repo, compositeDisposable, provider, gotoProvider, tripoSearchIdEtaSupport);
  }
}
