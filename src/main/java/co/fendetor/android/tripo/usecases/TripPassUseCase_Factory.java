/*
 * Dagger factory for TripPassUseCase: it holds a TripoRemote provider, resolves it each time get()
 * runs and hands the result to newInstance, which calls the use case constructor; create builds
 * the factory.
 */
package co.fendetor.android.tripo.usecases;

import co.fendetor.android.tripo.repository.TripoRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripPassUseCase_Factory implements Factory<TripPassUseCase> {
  private final Provider<TripoRemote> tripoRemoteProvider;

  public TripPassUseCase_Factory(Provider<TripoRemote> tripoRemoteProvider) {
    this.tripoRemoteProvider = tripoRemoteProvider;
  }

  @Override
  public TripPassUseCase get() {
    return newInstance(tripoRemoteProvider.get());
  }

  public static TripPassUseCase_Factory create(Provider<TripoRemote> tripoRemoteProvider) {
    return new TripPassUseCase_Factory(tripoRemoteProvider);
  }

  public static TripPassUseCase newInstance(TripoRemote tripoRemote) {
    return new TripPassUseCase(tripoRemote);
  }
}
