/*
 * Supplies SearchTripsAndShowTicketsViewModel to Dagger from eight providers: repositories, a
 * CompositeDisposable, app providers for preferences, actions and flow, and a
 * MultiProviderUseCase. The constructor and create() only store the providers. get() resolves
 * every one on each call and hands them to newInstance(), which invokes the view model constructor
 * with the arguments in the same order.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import co.fendetor.android.tripo.providers.ActionProvider;
import co.fendetor.android.tripo.providers.FlowProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.providers.SharedPreferenceProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;
import co.fendetor.android.tripo.usecases.MultiProviderUseCase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchTripsAndShowTicketsViewModel_Factory implements Factory<SearchTripsAndShowTicketsViewModel> {
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  /**
   * Re-asked on every get(), so whether disposables are shared depends on how this provider's
   * binding is scoped.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  private final Provider<ActionProvider> actionProvider;

  private final Provider<FlowProvider> flowProvider;

  /**
   * The matching newInstance() parameter is named mpuc, and it is passed as the last constructor
   * argument.
   */
  private final Provider<MultiProviderUseCase> multiProviderUseCaseProvider;

  /**
   * Holds the providers without calling them, so building the factory resolves no dependency.
   */
  public SearchTripsAndShowTicketsViewModel_Factory(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider,
      Provider<ActionProvider> actionProvider, Provider<FlowProvider> flowProvider,
      Provider<MultiProviderUseCase> multiProviderUseCaseProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.providerProvider = providerProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.actionProvider = actionProvider;
    this.flowProvider = flowProvider;
    this.multiProviderUseCaseProvider = multiProviderUseCaseProvider;
  }

  @Override
  public SearchTripsAndShowTicketsViewModel get() {
    // All eight argument types differ, so misordering them is a compile error rather than a silent
    // mix-up. Every provider is queried exactly once per call, in field order.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), compositeDisposableProvider.get(), providerProvider.get(), sharedPreferenceProvider.get(), actionProvider.get(), flowProvider.get(), multiProviderUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers.
   */
  public static SearchTripsAndShowTicketsViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider,
      Provider<ActionProvider> actionProvider, Provider<FlowProvider> flowProvider,
      Provider<MultiProviderUseCase> multiProviderUseCaseProvider) {
    return new SearchTripsAndShowTicketsViewModel_Factory(reservationRepoProvider, repoProvider, compositeDisposableProvider, providerProvider, sharedPreferenceProvider, actionProvider, flowProvider, multiProviderUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values. It bypasses the providers entirely, so
   * callers outside the graph can supply their own instances.
   */
  public static SearchTripsAndShowTicketsViewModel newInstance(
      ReservationRepository reservationRepo, TripoRepositories.Repository repo,
      CompositeDisposable compositeDisposable, ProviderForTripoProvider provider,
      SharedPreferenceProvider sharedPreferenceProvider, ActionProvider actionProvider,
      FlowProvider flowProvider, MultiProviderUseCase mpuc) {
    return new SearchTripsAndShowTicketsViewModel(reservationRepo, repo, compositeDisposable, provider, sharedPreferenceProvider, actionProvider, flowProvider, mpuc);
  }
}
