/*
 * Builds AddOnViewModel instances for Dagger from three providers, one per constructor argument.
 * create() wraps the providers in a factory, and get() asks each provider for a value and hands
 * the results to newInstance(). newInstance() is the static path that constructs the view model
 * from dependencies that are already resolved.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.usecases.SelectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOnViewModel_Factory implements Factory<AddOnViewModel> {
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<SelectionUseCase> selectionUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no repository or use case is resolved
   * until get() runs.
   */
  public AddOnViewModel_Factory(Provider<ReservationRepository> reservationRepoProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.providerProvider = providerProvider;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
  }

  @Override
  public AddOnViewModel get() {
    // Each call asks every provider again, so whether two view models share a repository or use
    // case depends on how each binding is scoped, not on this factory. The three argument types
    // all differ, so passing them in the wrong order would fail to compile.
    return newInstance(reservationRepoProvider.get(), providerProvider.get(), selectionUseCaseProvider.get());
  }

  public static AddOnViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider) {
    return new AddOnViewModel_Factory(reservationRepoProvider, providerProvider, selectionUseCaseProvider);
  }

  public static AddOnViewModel newInstance(ReservationRepository reservationRepo,
      ProviderForTripoProvider provider, SelectionUseCase selectionUseCase) {
    return new AddOnViewModel(reservationRepo, provider, selectionUseCase);
  }
}
