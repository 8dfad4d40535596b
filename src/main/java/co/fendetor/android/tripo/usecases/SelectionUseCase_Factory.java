/*
 * Dagger factory for SelectionUseCase: it holds a TripoRemote provider, resolves it each time
 * get() runs and hands the result to newInstance, which calls the use case constructor; create
 * builds the factory.
 */
package co.fendetor.android.tripo.usecases;

import co.fendetor.android.tripo.repository.TripoRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionUseCase_Factory implements Factory<SelectionUseCase> {
  private final Provider<TripoRemote> tripoRemoteProvider;

  public SelectionUseCase_Factory(Provider<TripoRemote> tripoRemoteProvider) {
    this.tripoRemoteProvider = tripoRemoteProvider;
  }

  @Override
  public SelectionUseCase get() {
    return newInstance(tripoRemoteProvider.get());
  }

  public static SelectionUseCase_Factory create(Provider<TripoRemote> tripoRemoteProvider) {
    return new SelectionUseCase_Factory(tripoRemoteProvider);
  }

  public static SelectionUseCase newInstance(TripoRemote tripoRemote) {
    return new SelectionUseCase(tripoRemote);
  }
}
