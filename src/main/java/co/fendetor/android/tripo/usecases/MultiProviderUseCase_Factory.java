/*
 * Dagger factory for MultiProviderUseCase: it holds a TripoRemote provider, resolves it on each
 * get() call and passes the result to newInstance, which calls the use case constructor. create
 * builds the factory from that provider.
 */
package co.fendetor.android.tripo.usecases;

import co.fendetor.android.tripo.repository.TripoRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiProviderUseCase_Factory implements Factory<MultiProviderUseCase> {
  private final Provider<TripoRemote> tripoRemoteProvider;

  public MultiProviderUseCase_Factory(Provider<TripoRemote> tripoRemoteProvider) {
    this.tripoRemoteProvider = tripoRemoteProvider;
  }

  @Override
  public MultiProviderUseCase get() {
    return newInstance(tripoRemoteProvider.get());
  }

  public static MultiProviderUseCase_Factory create(Provider<TripoRemote> tripoRemoteProvider) {
    return new MultiProviderUseCase_Factory(tripoRemoteProvider);
  }

  public static MultiProviderUseCase newInstance(TripoRemote tripoRemote) {
    return new MultiProviderUseCase(tripoRemote);
  }
}
