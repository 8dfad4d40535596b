/*
 * Supplies FavoriteTicketsUtilityImpl objects for Dagger. Each get() asks both held providers,
 * SharedPreferences first and then Gson, and passes the two results to newInstance, which builds a
 * new instance with them in that argument order. The static create wraps a pair of providers, and
 * newInstance builds directly from concrete values.
 */
package com.quaderio.android.core.utility.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteTicketsUtilityImpl_Factory implements Factory<FavoriteTicketsUtilityImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public FavoriteTicketsUtilityImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoriteTicketsUtilityImpl get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static FavoriteTicketsUtilityImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new FavoriteTicketsUtilityImpl_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static FavoriteTicketsUtilityImpl newInstance(SharedPreferences sharedPreferences,
      Gson gson) {
    return new FavoriteTicketsUtilityImpl(sharedPreferences, gson);
  }
}
