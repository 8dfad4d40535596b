/*
 * Supplies TicketRecapViewModel to Dagger from seven providers: two repositories, a
 * TripPassUseCase, a CompositeDisposable, and providers for flow, the provider-for-tripo service
 * and shared preferences. The constructor and create() only keep the providers. get() resolves
 * each one per call and forwards it to newInstance(), which calls the view model constructor in
 * the same positional order.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import co.fendetor.android.tripo.providers.FlowProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.providers.SharedPreferenceProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.usecases.TripPassUseCase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TicketRecapViewModel_Factory implements Factory<TicketRecapViewModel> {
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  /**
   * Unlike the other view model factories in this package, the use case sits third here, ahead of
   * the CompositeDisposable, matching TicketRecapViewModel's own constructor order.
   */
  private final Provider<TripPassUseCase> tripPassUseCaseProvider;

  /**
   * get() asks this provider again each time, so whether view models share disposables depends on
   * how the binding is scoped.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FlowProvider> flowProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  /**
   * Stores the providers without invoking them, so no dependency is resolved until get().
   */
  public TicketRecapViewModel_Factory(Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<TripPassUseCase> tripPassUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FlowProvider> flowProvider, Provider<ProviderForTripoProvider> providerProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.tripPassUseCaseProvider = tripPassUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.flowProvider = flowProvider;
    this.providerProvider = providerProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public TicketRecapViewModel get() {
    // The seven argument types are all different, so the compiler rejects any misordering. Each
    // provider is called once per get(), in field order.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), tripPassUseCaseProvider.get(), compositeDisposableProvider.get(), flowProvider.get(), providerProvider.get(), sharedPreferenceProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same seven providers.
   */
  public static TicketRecapViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<TripPassUseCase> tripPassUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FlowProvider> flowProvider, Provider<ProviderForTripoProvider> providerProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new TicketRecapViewModel_Factory(reservationRepoProvider, repoProvider, tripPassUseCaseProvider, compositeDisposableProvider, flowProvider, providerProvider, sharedPreferenceProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies, with no providers involved, so
   * it also works with hand-supplied values.
   */
  public static TicketRecapViewModel newInstance(ReservationRepository reservationRepo,
      TripoRepositories.Repository repo, TripPassUseCase tripPassUseCase, CompositeDisposable compositeDisposable,
      FlowProvider flowProvider, ProviderForTripoProvider provider,
      SharedPreferenceProvider sharedPreferenceProvider) {
    return new TicketRecapViewModel(reservationRepo, repo, tripPassUseCase, compositeDisposable, flowProvider, provider, sharedPreferenceProvider);
  }
}
