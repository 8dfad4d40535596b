/*
 * Builds PassengersViewModel instances for Dagger from nine dependency providers. The constructor,
 * reached through create, only stores the providers, and nothing is resolved until get is called.
 * Each get call asks every provider for a value and passes the values in constructor-parameter
 * order to newInstance, which calls the PassengersViewModel constructor directly. newInstance can
 * also be called on its own when the dependencies are already at hand.
 */
package co.fendetor.android.tripo.ui.common.passengers;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.InvoiceProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.providers.SharedPreferenceProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.usecases.PassengerUseCase;
import co.fendetor.android.tripo.usecases.SelectionUseCase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PassengersViewModel_Factory implements Factory<PassengersViewModel> {
  /**
   * Each field holds a provider rather than a value, so every get call asks it again; whether that
   * yields a shared or a new object depends on the provider's own behavior.
   */
  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<PassengerUseCase> passengerUseCaseProvider;

  private final Provider<SelectionUseCase> selectionUseCaseProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<InvoiceProvider> invoiceProvider;

  public PassengersViewModel_Factory(Provider<TripoRepositories.Repository> repoProvider,
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<PassengerUseCase> passengerUseCaseProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider,
      Provider<GotoProvider> gotoProvider, Provider<InvoiceProvider> invoiceProvider) {
    // Only assignments happen here; no provider is called, so a dependency that cannot yet be
    // produced does not fail while the factory is being built.
    this.repoProvider = repoProvider;
    this.reservationRepoProvider = reservationRepoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.providerProvider = providerProvider;
    this.passengerUseCaseProvider = passengerUseCaseProvider;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
    this.gotoProvider = gotoProvider;
    this.invoiceProvider = invoiceProvider;
  }

  @Override
  public PassengersViewModel get() {
    // Calls all nine providers on every invocation and forwards the results by position; the order
    // must match newInstance's parameter list, e.g. the third value is the
    // SharedPreferenceProvider and the fourth the CompositeDisposable.
    return newInstance(repoProvider.get(), reservationRepoProvider.get(), sharedPreferenceProvider.get(), compositeDisposableProvider.get(), providerProvider.get(), passengerUseCaseProvider.get(), selectionUseCaseProvider.get(), gotoProvider.get(), invoiceProvider.get());
  }

  public static PassengersViewModel_Factory create(
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<PassengerUseCase> passengerUseCaseProvider,
      Provider<SelectionUseCase> selectionUseCaseProvider,
      Provider<GotoProvider> gotoProvider, Provider<InvoiceProvider> invoiceProvider) {
    // Returns a new factory on every call; no instance is cached here.
    return new PassengersViewModel_Factory(repoProvider, reservationRepoProvider, sharedPreferenceProvider, compositeDisposableProvider, providerProvider, passengerUseCaseProvider, selectionUseCaseProvider, gotoProvider, invoiceProvider);
  }

  public static PassengersViewModel newInstance(TripoRepositories.Repository repo,
      ReservationRepository reservationRepo, SharedPreferenceProvider sharedPreferenceProvider,
      CompositeDisposable compositeDisposable, ProviderForTripoProvider provider,
      PassengerUseCase passengerUseCase, SelectionUseCase selectionUseCase, GotoProvider gotoProvider,
      InvoiceProvider invoiceProvider) {
    // Passes the arguments straight to the PassengersViewModel constructor in the same order with
    // no null checks, so a null argument reaches the view model unchanged.
    return new PassengersViewModel(repo, reservationRepo, sharedPreferenceProvider, compositeDisposable, provider, passengerUseCase, selectionUseCase, gotoProvider, invoiceProvider);
  }
}
