/*
 * Builds the trip booking Repository for Dagger from a TripoRemote and a CompositeDisposable, both
 * fetched from injected providers. Unlike the argument-free factories, this one keeps those two
 * providers as fields, so create() makes a new factory on every call instead of returning a shared
 * holder.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.repository.TripoRemote;
import co.fendetor.android.tripo.repository.TripoRepositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripoModule_ProvideTripBookingRepository$tripo_thirdFactory implements Factory<TripoRepositories.Repository> {
  private final Provider<TripoRemote> remoteRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripoModule_ProvideTripBookingRepository$tripo_thirdFactory(
      Provider<TripoRemote> remoteRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TripoRepositories.Repository get() {
    // Java evaluates the arguments left to right, so the remote is fetched before the disposable,
    // and each get() queries both providers anew and calls the module again.
    return provideTripBookingRepository$tripo_third(remoteRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  public static TripoModule_ProvideTripBookingRepository$tripo_thirdFactory create(
      Provider<TripoRemote> remoteRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripoModule_ProvideTripBookingRepository$tripo_thirdFactory(remoteRepositoryProvider, compositeDisposableProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies, where a null from the module is
   * turned into a NullPointerException.
   */
  public static TripoRepositories.Repository provideTripBookingRepository$tripo_third(
      TripoRemote remoteRepository, CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideTripBookingRepository$tripo_third(remoteRepository, compositeDisposable));
  }
}
