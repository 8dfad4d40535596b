/*
 * Builds ItabusSeatSelectionViewModel instances for Dagger from seven providers kept in fields.
 * The constructor and create only store them, and get pulls one value from each and passes them to
 * newInstance, which calls the view-model constructor. Two fields, providerForTripoProvider and
 * providerProvider, have the same type Provider<ProviderForTripoProvider>. Their positions in
 * every argument list decide which constructor parameter each value reaches.
 */
package co.fendetor.android.tripo.ui.itabus.viewmodel;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.usecases.SelectionUseCase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ItabusSeatSelectionViewModel_Factory implements Factory<ItabusSeatSelectionViewModel> {
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Shares its type with providerProvider, so the compiler cannot catch these two being swapped.
   */
  private final Provider<ProviderForTripoProvider> providerForTripoProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<SelectionUseCase> selectionUseCaseProvider;

  public ItabusSeatSelectionViewModel_Factory(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerForTripoProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.providerForTripoProvider = providerForTripoProvider;
    this.providerProvider = providerProvider;
    this.gotoProvider = gotoProvider;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
  }

  @Override
  public ItabusSeatSelectionViewModel get() {
    // providerForTripoProvider.get() must come fourth and providerProvider.get() fifth. Swapping
    // them still compiles but gives the view model each value in the other's place.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), compositeDisposableProvider.get(), providerForTripoProvider.get(), providerProvider.get(), gotoProvider.get(), selectionUseCaseProvider.get());
  }

  public static ItabusSeatSelectionViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerForTripoProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider) {
    // Passes the providers straight to the constructor in the same order, which includes the two
    // ProviderForTripoProvider providers in adjacent slots, and makes a new factory on every call.
    return new ItabusSeatSelectionViewModel_Factory(reservationRepoProvider, repoProvider, compositeDisposableProvider, providerForTripoProvider, providerProvider, gotoProvider, selectionUseCaseProvider);
  }

  public static ItabusSeatSelectionViewModel newInstance(
      ReservationRepository reservationRepo, TripoRepositories.Repository repo,
      CompositeDisposable compositeDisposable, ProviderForTripoProvider providerForTripoProvider,
      ProviderForTripoProvider provider, GotoProvider gotoProvider, SelectionUseCase suc) {
    // Forwards providerForTripoProvider and provider in that order. The view-model constructor
    // tells them apart only by position.
    return new ItabusSeatSelectionViewModel(reservationRepo, repo, compositeDisposable, providerForTripoProvider, provider, gotoProvider, suc);
  }
}
