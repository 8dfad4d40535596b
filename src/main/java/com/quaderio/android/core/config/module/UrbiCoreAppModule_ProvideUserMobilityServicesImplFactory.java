/*
 * Dagger factory that builds a UserMobilityServicesImpl from a Context, two SharedPreferences
 * instances and a Gson by calling UrbiCoreAppModule.INSTANCE.provideUserMobilityServicesImpl. Each
 * get() resolves all four providers and calls the module method again. create() returns a new
 * factory per call.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrbiCoreAppModule_ProvideUserMobilityServicesImplFactory implements Factory<UserMobilityServicesImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Both preference providers have the same type, so the compiler cannot catch them being swapped.
   * The encrypted one must stay the second constructor argument and the second value passed to the
   * module.
   */
  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  /**
   * Plain preferences; this comes third in the constructor, in create() and in the module call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public UrbiCoreAppModule_ProvideUserMobilityServicesImplFactory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserMobilityServicesImpl get() {
    // Resolves the providers in the module's parameter order: context, encrypted preferences,
    // plain preferences, Gson.
    return provideUserMobilityServicesImpl(contextProvider.get(), encryptedSharedPreferencesProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static UrbiCoreAppModule_ProvideUserMobilityServicesImplFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new UrbiCoreAppModule_ProvideUserMobilityServicesImplFactory(contextProvider, encryptedSharedPreferencesProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static UserMobilityServicesImpl provideUserMobilityServicesImpl(Context context,
      SharedPreferences encryptedSharedPreferences, SharedPreferences sharedPreferences,
      Gson gson) {
    // A null result from the module method throws here.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.provideUserMobilityServicesImpl(context, encryptedSharedPreferences, sharedPreferences, gson));
  }
}
