/*
 * Builds ConfigUtilityImpl objects for Dagger's injection graph from two providers, one for a
 * Context and one for SharedPreferences. Each get() call pulls a value from both providers and
 * passes them to the constructor. create() only wraps the providers. newInstance() skips them for
 * callers that already hold both values.
 */
package co.fendetor.common_state.common.impl;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigUtilityImpl_Factory implements Factory<ConfigUtilityImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigUtilityImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigUtilityImpl get() {
    // The Context is fetched before the SharedPreferences, in the constructor's parameter order.
    // Every call builds a new ConfigUtilityImpl, even when the providers hand back the same
    // objects.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static ConfigUtilityImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigUtilityImpl_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static ConfigUtilityImpl newInstance(Context context,
      SharedPreferences sharedPreferences) {
    return new ConfigUtilityImpl(context, sharedPreferences);
  }
}
