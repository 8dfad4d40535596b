/*
 * Builds VoyageSolutionSelectionViewModel instances for Dagger from seven providers, including a
 * MultiProviderUseCase that the details view model's factory lacks. The constructor and create
 * only store the providers. get pulls one value from each and hands them to newInstance, which
 * calls the view-model constructor. Its parameter order differs from
 * VoyageDetailsSelectionViewModel_Factory: the ProviderForTripoProvider and GotoProvider come
 * before the CompositeDisposable, so the two factories cannot share an argument list.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.usecases.MultiProviderUseCase;
import co.fendetor.android.tripo.usecases.SelectionUseCase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VoyageSolutionSelectionViewModel_Factory implements Factory<VoyageSolutionSelectionViewModel> {
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SelectionUseCase> selectionUseCaseProvider;

  private final Provider<MultiProviderUseCase> multiProviderUseCaseProvider;

  public VoyageSolutionSelectionViewModel_Factory(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider,
      Provider<MultiProviderUseCase> multiProviderUseCaseProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.providerProvider = providerProvider;
    this.gotoProvider = gotoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
    this.multiProviderUseCaseProvider = multiProviderUseCaseProvider;
  }

  @Override
  public VoyageSolutionSelectionViewModel get() {
    // Each provider is asked for a value on every call. A provider bound without a scope therefore
    // gives each view model its own CompositeDisposable and use cases.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), providerProvider.get(), gotoProvider.get(), compositeDisposableProvider.get(), selectionUseCaseProvider.get(), multiProviderUseCaseProvider.get());
  }

  public static VoyageSolutionSelectionViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider,
      Provider<MultiProviderUseCase> multiProviderUseCaseProvider) {
    // Takes the same seven providers in the same order as the constructor and creates a new
    // factory each time.
    return new VoyageSolutionSelectionViewModel_Factory(reservationRepoProvider, repoProvider, providerProvider, gotoProvider, compositeDisposableProvider, selectionUseCaseProvider, multiProviderUseCaseProvider);
  }

  public static VoyageSolutionSelectionViewModel newInstance(
      ReservationRepository reservationRepo, TripoRepositories.Repository repo,
      ProviderForTripoProvider provider, GotoProvider gotoProvider,
      CompositeDisposable compositeDisposable, SelectionUseCase suc, MultiProviderUseCase mpuc) {
    // The order here (repositories, providers, disposable, then the two use cases) must match the
    // view-model constructor. Since every type differs, a mismatch fails to compile and does not
    // mix up dependencies.
    return new VoyageSolutionSelectionViewModel(reservationRepo, repo, provider, gotoProvider, compositeDisposable, suc, mpuc);
  }
}
