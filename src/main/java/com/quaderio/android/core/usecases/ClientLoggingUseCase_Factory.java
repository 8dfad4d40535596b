/*
 * Supplies ClientLoggingUseCase objects for Dagger: each get() takes a UrbiNetworkNew from the
 * held provider and passes it to newInstance, which builds a new use case around it. The static
 * create and newInstance let callers supply the provider or the network directly.
 */
package com.quaderio.android.core.usecases;

import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientLoggingUseCase_Factory implements Factory<ClientLoggingUseCase> {
  private final Provider<UrbiNetworkNew> networkProvider;

  public ClientLoggingUseCase_Factory(Provider<UrbiNetworkNew> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ClientLoggingUseCase get() {
    return newInstance(networkProvider.get());
  }

  public static ClientLoggingUseCase_Factory create(Provider<UrbiNetworkNew> network) {
    return new ClientLoggingUseCase_Factory(network);
  }

  public static ClientLoggingUseCase newInstance(UrbiNetworkNew network) {
    return new ClientLoggingUseCase(network);
  }
}
