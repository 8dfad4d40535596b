/*
 * Dagger factory for PassengerUseCase, which needs a remote data source and a shared-preference
 * provider. The constructor stores both providers; get() resolves them and passes them to
 * newInstance, which calls the use case constructor. create builds the factory, and newInstance
 * serves callers holding resolved dependencies.
 */
package co.fendetor.android.tripo.usecases;

import co.fendetor.android.tripo.providers.SharedPreferenceProvider;
import co.fendetor.android.tripo.repository.TripoRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerUseCase_Factory implements Factory<PassengerUseCase> {
  private final Provider<TripoRemote> tripoRemoteProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public PassengerUseCase_Factory(Provider<TripoRemote> tripoRemoteProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.tripoRemoteProvider = tripoRemoteProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public PassengerUseCase get() {
    // Both providers are resolved per call, in constructor order: remote first, then shared
    // preferences.
    return newInstance(tripoRemoteProvider.get(), sharedPreferenceProvider.get());
  }

  public static PassengerUseCase_Factory create(Provider<TripoRemote> tripoRemoteProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new PassengerUseCase_Factory(tripoRemoteProvider, sharedPreferenceProvider);
  }

  public static PassengerUseCase newInstance(TripoRemote tripoRemote,
      SharedPreferenceProvider sharedPreferenceProvider) {
    return new PassengerUseCase(tripoRemote, sharedPreferenceProvider);
  }
}
