/*
 * Supplies LogoutUseCaseImpl objects to Dagger. Each get() resolves a LoginFlow and a
 * FavoriteTicketsUtility from their providers and passes both to the constructor. newInstance()
 * builds from values the caller already holds, and create() wraps the two providers.
 */
package co.fendetor.common_state.domain.usecase.impl;

import com.quaderio.android.core.utility.FavoriteTicketsUtility;
import com.quaderio.android.model.utility.LoginFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutUseCaseImpl_Factory implements Factory<LogoutUseCaseImpl> {
  private final Provider<LoginFlow> loginFlowProvider;

  private final Provider<FavoriteTicketsUtility> favoriteTicketsUtilityProvider;

  public LogoutUseCaseImpl_Factory(Provider<LoginFlow> loginFlowProvider,
      Provider<FavoriteTicketsUtility> favoriteTicketsUtilityProvider) {
    this.loginFlowProvider = loginFlowProvider;
    this.favoriteTicketsUtilityProvider = favoriteTicketsUtilityProvider;
  }

  @Override
  public LogoutUseCaseImpl get() {
    // The LoginFlow is fetched before the FavoriteTicketsUtility. Nothing is cached, so each call
    // yields a new use case.
    return newInstance(loginFlowProvider.get(), favoriteTicketsUtilityProvider.get());
  }

  public static LogoutUseCaseImpl_Factory create(Provider<LoginFlow> loginFlowProvider,
      Provider<FavoriteTicketsUtility> favoriteTicketsUtilityProvider) {
    return new LogoutUseCaseImpl_Factory(loginFlowProvider, favoriteTicketsUtilityProvider);
  }

  public static LogoutUseCaseImpl newInstance(LoginFlow loginFlow,
      FavoriteTicketsUtility favoriteTicketsUtility) {
    return new LogoutUseCaseImpl(loginFlow, favoriteTicketsUtility);
  }
}
