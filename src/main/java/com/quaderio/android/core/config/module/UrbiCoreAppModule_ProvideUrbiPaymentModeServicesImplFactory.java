/*
 * Dagger factory that builds a UrbiPaymentModeServicesImpl by passing a WrapContextImpl, a
 * SharedPreferences and a Gson to UrbiCoreAppModule.INSTANCE.provideUrbiPaymentModeServicesImpl.
 * The three providers are kept from construction and resolved afresh on every get(), so the module
 * method runs once per call. create() builds a new factory each time.
 */
package com.quaderio.android.core.config.module;

import android.content.SharedPreferences;

import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl;
import com.quaderio.android.core.utility.WrapContextImpl;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrbiCoreAppModule_ProvideUrbiPaymentModeServicesImplFactory implements Factory<UrbiPaymentModeServicesImpl> {
  private final Provider<WrapContextImpl> wrapContextProvider;

  /**
   * Which SharedPreferences arrives here depends on the provider the component passes in; the type
   * alone does not tell the encrypted and standard instances apart.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public UrbiCoreAppModule_ProvideUrbiPaymentModeServicesImplFactory(
      Provider<WrapContextImpl> wrapContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.wrapContextProvider = wrapContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UrbiPaymentModeServicesImpl get() {
    // Providers are resolved left to right in the order of the module method's parameters: wrap
    // context, preferences, then Gson.
    return provideUrbiPaymentModeServicesImpl(wrapContextProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static UrbiCoreAppModule_ProvideUrbiPaymentModeServicesImplFactory create(
      Provider<WrapContextImpl> wrapContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new UrbiCoreAppModule_ProvideUrbiPaymentModeServicesImplFactory(wrapContextProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static UrbiPaymentModeServicesImpl provideUrbiPaymentModeServicesImpl(
      WrapContextImpl wrapContext, SharedPreferences sharedPreferences, Gson gson) {
    // Throws if the module returns null, so callers never see a null payment-mode service.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.provideUrbiPaymentModeServicesImpl(wrapContext, sharedPreferences, gson));
  }
}
