/*
 * Builds a ClientLoggingUseCase from an UrbiNetworkNew: get() pulls the network from its provider,
 * then hands it to the module's provideClientLoggingUseCase. The network is resolved at each
 * get(), not when the factory is built, so constructing this factory never touches the network
 * binding.
 */
package com.quaderio.android.core.config.module;

import com.quaderio.android.core.network.UrbiNetworkNew;
import com.quaderio.android.core.usecases.ClientLoggingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrbiCoreNetworkModule_ProvideClientLoggingUseCaseFactory implements Factory<ClientLoggingUseCase> {
  private final UrbiCoreNetworkModule module;

  private final Provider<UrbiNetworkNew> networkProvider;

  public UrbiCoreNetworkModule_ProvideClientLoggingUseCaseFactory(UrbiCoreNetworkModule module,
      Provider<UrbiNetworkNew> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public ClientLoggingUseCase get() {
    return provideClientLoggingUseCase(module, networkProvider.get());
  }

  public static UrbiCoreNetworkModule_ProvideClientLoggingUseCaseFactory create(
      UrbiCoreNetworkModule module, Provider<UrbiNetworkNew> networkProvider) {
    return new UrbiCoreNetworkModule_ProvideClientLoggingUseCaseFactory(module, networkProvider);
  }

  /**
   * The static form lets callers pass a ready network directly. A null use case from the module
   * throws NullPointerException.
   */
  public static ClientLoggingUseCase provideClientLoggingUseCase(UrbiCoreNetworkModule instance,
      UrbiNetworkNew network) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientLoggingUseCase(network));
  }
}
