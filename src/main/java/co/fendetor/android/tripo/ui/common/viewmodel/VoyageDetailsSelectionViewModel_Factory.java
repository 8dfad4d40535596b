/*
 * Builds VoyageDetailsSelectionViewModel instances for Dagger from six providers kept in fields.
 * The constructor and create only store the providers, so no dependency is resolved until get
 * runs. get takes one value from each provider and passes them to newInstance, which calls the
 * view-model constructor. get asks every provider again on each call, so unscoped dependencies are
 * new for each view model while scoped ones are shared.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.usecases.SelectionUseCase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VoyageDetailsSelectionViewModel_Factory implements Factory<VoyageDetailsSelectionViewModel> {
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<SelectionUseCase> selectionUseCaseProvider;

  public VoyageDetailsSelectionViewModel_Factory(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.providerProvider = providerProvider;
    this.gotoProvider = gotoProvider;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
  }

  @Override
  public VoyageDetailsSelectionViewModel get() {
    // The arguments must follow newInstance's parameter order: reservation repository,
    // TripoRepositories repository, CompositeDisposable, ProviderForTripoProvider, GotoProvider,
    // then SelectionUseCase. All six types differ here, so a wrong order would fail to compile.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), compositeDisposableProvider.get(), providerProvider.get(), gotoProvider.get(), selectionUseCaseProvider.get());
  }

  public static VoyageDetailsSelectionViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider) {
    // Returns a new factory on every call, unlike the key factories in this package, which hand
    // out one shared instance.
    return new VoyageDetailsSelectionViewModel_Factory(reservationRepoProvider, repoProvider, compositeDisposableProvider, providerProvider, gotoProvider, selectionUseCaseProvider);
  }

  public static VoyageDetailsSelectionViewModel newInstance(
      ReservationRepository reservationRepo, TripoRepositories.Repository repo,
      CompositeDisposable compositeDisposable, ProviderForTripoProvider provider,
      GotoProvider gotoProvider, SelectionUseCase suc) {
    // Static, so code that already holds plain dependencies can build the view model without
    // wrapping them in Provider objects.
    return new VoyageDetailsSelectionViewModel(reservationRepo, repo, compositeDisposable, provider, gotoProvider, suc);
  }
}
