/*
 * Dagger factory that builds a TripSearchIdEtaSupportImpl from a SharedPreferences and a Gson
 * instance. create() only stores the two providers and resolves nothing. Each get() then reads
 * both providers and passes the values to newInstance, so every call builds a new object.
 */
package com.quaderio.android.core.config.date.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripSearchIdEtaSupportImpl_Factory implements Factory<TripSearchIdEtaSupportImpl> {
  private final Provider<SharedPreferences> openSharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public TripSearchIdEtaSupportImpl_Factory(
      Provider<SharedPreferences> openSharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.openSharedPreferencesProvider = openSharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TripSearchIdEtaSupportImpl get() {
    return newInstance(openSharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static TripSearchIdEtaSupportImpl_Factory create(
      Provider<SharedPreferences> openSharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new TripSearchIdEtaSupportImpl_Factory(openSharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static, so callers that already hold the preferences and Gson can build the object directly
   * without going through any Provider.
   */
  public static TripSearchIdEtaSupportImpl newInstance(SharedPreferences openSharedPreferences,
      Gson gson) {
    return new TripSearchIdEtaSupportImpl(openSharedPreferences, gson);
  }
}
