/*
 * Builds PostSaleChangeViewModel instances from five dependency providers. Construction via create
 * only stores the providers; each get call resolves all five and passes them to newInstance, which
 * invokes the view model constructor directly.
 */
package co.fendetor.android.tripo.ui.common.postsale;

import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PostSaleChangeViewModel_Factory implements Factory<PostSaleChangeViewModel> {
  /**
   * Providers rather than values are held, so they are asked again on every get call.
   */
  private final Provider<ReservationRepository> reservationRepoProvider;

  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<GotoProvider> gotoProvider;

  public PostSaleChangeViewModel_Factory(Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GotoProvider> gotoProvider) {
    this.reservationRepoProvider = reservationRepoProvider;
    this.repoProvider = repoProvider;
    this.providerProvider = providerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gotoProvider = gotoProvider;
  }

  @Override
  public PostSaleChangeViewModel get() {
    // Argument order follows newInstance: the reservation repository comes first, then the general
    // repository, the reverse of the PassengersViewModel factory where repo leads.
    return newInstance(reservationRepoProvider.get(), repoProvider.get(), providerProvider.get(), compositeDisposableProvider.get(), gotoProvider.get());
  }

  public static PostSaleChangeViewModel_Factory create(
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GotoProvider> gotoProvider) {
    // Returns a new factory on every call; no instance is cached here.
    return new PostSaleChangeViewModel_Factory(reservationRepoProvider, repoProvider, providerProvider, compositeDisposableProvider, gotoProvider);
  }

  public static PostSaleChangeViewModel newInstance(ReservationRepository reservationRepo,
      TripoRepositories.Repository repo, ProviderForTripoProvider provider,
      CompositeDisposable compositeDisposable, GotoProvider gotoProvider) {
    // Arguments go through unchanged and unchecked, so a null dependency reaches the constructor
    // as is.
    return new PostSaleChangeViewModel(reservationRepo, repo, provider, compositeDisposable, gotoProvider);
  }
}
