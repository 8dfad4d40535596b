/*
 * Supplies Dagger with ReservationRepository objects, each constructed from one
 * SharedPreferenceProvider taken from the stored provider.
 */
package co.fendetor.android.tripo.repository;

import co.fendetor.android.tripo.providers.SharedPreferenceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationRepository_Factory implements Factory<ReservationRepository> {
  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public ReservationRepository_Factory(
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public ReservationRepository get() {
    // Resolves a SharedPreferenceProvider on each call and returns a new ReservationRepository
    // around it. newInstance is static, so it can build one without a Provider.
    return newInstance(sharedPreferenceProvider.get());
  }

  public static ReservationRepository_Factory create(
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new ReservationRepository_Factory(sharedPreferenceProvider);
  }

  public static ReservationRepository newInstance(
      SharedPreferenceProvider sharedPreferenceProvider) {
    return new ReservationRepository(sharedPreferenceProvider);
  }
}
