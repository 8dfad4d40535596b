/*
 * Supplies InvoiceDataViewModel to Dagger from eight providers: repositories, a
 * CompositeDisposable, several app providers and a shared-preference provider. The constructor and
 * create() only hold the providers. get() resolves all eight at call time and passes them, in
 * constructor order, to newInstance(). newInstance() builds the view model directly and does not
 * involve Dagger.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import co.fendetor.android.tripo.providers.ActionProvider;
import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.InvoiceProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.providers.SharedPreferenceProvider;
import co.fendetor.android.tripo.repository.ReservationRepository;
import co.fendetor.android.tripo.repository.TripoRepositories;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InvoiceDataViewModel_Factory implements Factory<InvoiceDataViewModel> {
  private final Provider<TripoRepositories.Repository> repoProvider;

  private final Provider<ReservationRepository> reservationRepoProvider;

  /**
   * Whether each view model gets its own CompositeDisposable or shares one depends on how this
   * provider's binding is scoped, because get() asks it again on every call.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<InvoiceProvider> invoiceProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<ActionProvider> actionProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never triggers
   * dependency resolution.
   */
  public InvoiceDataViewModel_Factory(Provider<TripoRepositories.Repository> repoProvider,
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<InvoiceProvider> invoiceProvider, Provider<GotoProvider> gotoProvider,
      Provider<ActionProvider> actionProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.repoProvider = repoProvider;
    this.reservationRepoProvider = reservationRepoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.providerProvider = providerProvider;
    this.invoiceProvider = invoiceProvider;
    this.gotoProvider = gotoProvider;
    this.actionProvider = actionProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public InvoiceDataViewModel get() {
    // Every provider is asked once per call, in field order. All eight argument types differ, so a
    // misordered argument fails to compile instead of being passed silently to the wrong
    // parameter.
    return newInstance(repoProvider.get(), reservationRepoProvider.get(), compositeDisposableProvider.get(), providerProvider.get(), invoiceProvider.get(), gotoProvider.get(), actionProvider.get(), sharedPreferenceProvider.get());
  }

  /**
   * Same as the constructor. This is the static entry point for obtaining a factory from a set of
   * providers.
   */
  public static InvoiceDataViewModel_Factory create(
      Provider<TripoRepositories.Repository> repoProvider,
      Provider<ReservationRepository> reservationRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<InvoiceProvider> invoiceProvider, Provider<GotoProvider> gotoProvider,
      Provider<ActionProvider> actionProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new InvoiceDataViewModel_Factory(repoProvider, reservationRepoProvider, compositeDisposableProvider, providerProvider, invoiceProvider, gotoProvider, actionProvider, sharedPreferenceProvider);
  }

  /**
   * Builds the view model straight from resolved values. It can be called outside the graph, for
   * example with hand-made dependencies, and it is also the single place get() funnels into.
   */
  public static InvoiceDataViewModel newInstance(TripoRepositories.Repository repo,
      ReservationRepository reservationRepo, CompositeDisposable compositeDisposable,
      ProviderForTripoProvider provider, InvoiceProvider invoiceProvider,
      GotoProvider gotoProvider, ActionProvider actionProvider,
      SharedPreferenceProvider sharedPreferenceProvider) {
    return new InvoiceDataViewModel(repo, reservationRepo, compositeDisposable, provider, invoiceProvider, gotoProvider, actionProvider, sharedPreferenceProvider);
  }
}
