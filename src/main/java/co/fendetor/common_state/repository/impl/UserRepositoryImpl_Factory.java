/*
 * Produces UserRepositoryImpl from an UrbiNetworkNew client held behind a provider, resolving it
 * only when get is called.
 */
package co.fendetor.common_state.repository.impl;

import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UrbiNetworkNew> urbiNetworkNewProvider;

  public UserRepositoryImpl_Factory(Provider<UrbiNetworkNew> urbiNetworkNewProvider) {
    this.urbiNetworkNewProvider = urbiNetworkNewProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // No state beyond the provider is kept, so calls are independent and each returns a new
    // repository.
    return newInstance(urbiNetworkNewProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UrbiNetworkNew> urbiNetworkNewProvider) {
    return new UserRepositoryImpl_Factory(urbiNetworkNewProvider);
  }

  public static UserRepositoryImpl newInstance(UrbiNetworkNew urbiNetworkNew) {
    return new UserRepositoryImpl(urbiNetworkNew);
  }
}
