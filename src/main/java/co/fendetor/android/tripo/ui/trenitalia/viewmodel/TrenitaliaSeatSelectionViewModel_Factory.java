/*
 * Builds TrenitaliaSeatSelectionViewModel instances for Dagger from six dependency providers, the
 * last being the selection use case. The constructor only stores the providers; get() resolves all
 * six and passes them to newInstance, which forwards them to the view model constructor in the
 * same order. create is the static way to build the factory, and newInstance serves callers that
 * already hold resolved dependencies.
 */
package co.fendetor.android.tripo.ui.trenitalia.viewmodel;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.usecases.SelectionUseCase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TrenitaliaSeatSelectionViewModel_Factory implements Factory<TrenitaliaSeatSelectionViewModel> {
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<GotoProvider> gotoProvider;

  /**
   * Supplies the selection use case, the one dependency that differs from the post-sale view
   * model's factory.
   */
  private final Provider<SelectionUseCase> selectionUseCaseProvider;

  public TrenitaliaSeatSelectionViewModel_Factory(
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
  public TrenitaliaSeatSelectionViewModel get() {
    // Every call resolves each provider again, so sharing of repositories or the disposable
    // container between view models follows the providers' scoping; reordering arguments here
    // would mismatch newInstance.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), compositeDisposableProvider.get(), providerProvider.get(), gotoProvider.get(), selectionUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static TrenitaliaSeatSelectionViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider, Provider<GotoProvider> gotoProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider) {
    return new TrenitaliaSeatSelectionViewModel_Factory(reservationRepoProvider, repoProvider, compositeDisposableProvider, providerProvider, gotoProvider, selectionUseCaseProvider);
  }

  /**
   * Forwards resolved dependencies directly to the constructor, with no checks in between.
   */
  public static TrenitaliaSeatSelectionViewModel newInstance(ReservationRepository reservationRepo,
      TripoRepositories.Repository repo, CompositeDisposable compositeDisposable,
      ProviderForTripoProvider provider, GotoProvider gotoProvider, SelectionUseCase selectionUseCase) {
    return new TrenitaliaSeatSelectionViewModel(reservationRepo, repo, compositeDisposable, provider, gotoProvider, selectionUseCase);
  }
}
