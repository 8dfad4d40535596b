/*
 * Produces MaaSRepositoryImpl objects from an UrbiNetworkNew client and a CoroutineDispatcher
 * obtained through providers held since construction.
 */
package co.fendetor.common_state.repository.impl;

import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MaaSRepositoryImpl_Factory implements Factory<MaaSRepositoryImpl> {
  private final Provider<UrbiNetworkNew> urbiNetworkNewProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MaaSRepositoryImpl_Factory(Provider<UrbiNetworkNew> urbiNetworkNewProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.urbiNetworkNewProvider = urbiNetworkNewProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MaaSRepositoryImpl get() {
    // Resolving the providers here, not in the constructor, defers getting the network client and
    // dispatcher until a repository is asked for. Each call creates a new repository.
    return newInstance(urbiNetworkNewProvider.get(), dispatcherProvider.get());
  }

  public static MaaSRepositoryImpl_Factory create(
      Provider<UrbiNetworkNew> urbiNetworkNewProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MaaSRepositoryImpl_Factory(urbiNetworkNewProvider, dispatcherProvider);
  }

  /**
   * Usable without a factory, to pass dependencies that are already built straight to the
   * constructor.
   */
  public static MaaSRepositoryImpl newInstance(UrbiNetworkNew urbiNetworkNew,
      CoroutineDispatcher dispatcher) {
    return new MaaSRepositoryImpl(urbiNetworkNew, dispatcher);
  }
}
