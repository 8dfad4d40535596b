/*
 * Produces UserContactRepositoryImpl from a single UrbiNetworkNew provider. create wraps the
 * constructor, and get resolves the provider and passes its value to newInstance.
 */
package co.fendetor.common_state.repository.impl;

import com.quaderio.android.core.network.UrbiNetworkNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserContactRepositoryImpl_Factory implements Factory<UserContactRepositoryImpl> {
  private final Provider<UrbiNetworkNew> urbiNetworkProvider;

  public UserContactRepositoryImpl_Factory(Provider<UrbiNetworkNew> urbiNetworkProvider) {
    this.urbiNetworkProvider = urbiNetworkProvider;
  }

  @Override
  public UserContactRepositoryImpl get() {
    // The provider is queried on every call, and each call builds a new repository around whatever
    // client it returns.
    return newInstance(urbiNetworkProvider.get());
  }

  public static UserContactRepositoryImpl_Factory create(
      Provider<UrbiNetworkNew> urbiNetworkProvider) {
    return new UserContactRepositoryImpl_Factory(urbiNetworkProvider);
  }

  public static UserContactRepositoryImpl newInstance(UrbiNetworkNew urbiNetwork) {
    return new UserContactRepositoryImpl(urbiNetwork);
  }
}
