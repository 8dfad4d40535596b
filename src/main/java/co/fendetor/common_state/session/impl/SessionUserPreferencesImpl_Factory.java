/*
 * Builds SessionUserPreferencesImpl from a UserMobilityServicesImpl supplied through a provider,
 * which is resolved on each get and handed to newInstance. create and the constructor only store
 * the provider.
 */
package co.fendetor.common_state.session.impl;

import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionUserPreferencesImpl_Factory implements Factory<SessionUserPreferencesImpl> {
  private final Provider<UserMobilityServicesImpl> mobilityServicesImplProvider;

  public SessionUserPreferencesImpl_Factory(
      Provider<UserMobilityServicesImpl> mobilityServicesImplProvider) {
    this.mobilityServicesImplProvider = mobilityServicesImplProvider;
  }

  @Override
  public SessionUserPreferencesImpl get() {
    // Every call builds a new SessionUserPreferencesImpl. Whether the services object passed in is
    // shared across calls depends on that provider's binding, not on this class.
    return newInstance(mobilityServicesImplProvider.get());
  }

  public static SessionUserPreferencesImpl_Factory create(
      Provider<UserMobilityServicesImpl> mobilityServicesImplProvider) {
    return new SessionUserPreferencesImpl_Factory(mobilityServicesImplProvider);
  }

  public static SessionUserPreferencesImpl newInstance(
      UserMobilityServicesImpl mobilityServicesImpl) {
    return new SessionUserPreferencesImpl(mobilityServicesImpl);
  }
}
