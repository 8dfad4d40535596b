/*
 * Builds a UrbiServiceUtil from three providers: a Context, a SessionInteractor and a
 * CoroutineDispatcher. Dagger gets the factory through create. Each get call then pulls a value
 * from every provider and passes the three to newInstance, which calls the constructor directly.
 */
package co.fendetor.common_state.state.util;

import android.content.Context;

import co.fendetor.common_state.session.SessionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UrbiServiceUtil_Factory implements Factory<UrbiServiceUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public UrbiServiceUtil_Factory(Provider<Context> contextProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.contextProvider = contextProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public UrbiServiceUtil get() {
    // The providers are asked again on every call, so whether callers share one UrbiServiceUtil
    // depends on how the providers are scoped, since this factory itself always constructs a new
    // one.
    return newInstance(contextProvider.get(), sessionInteractorProvider.get(), dispatcherIOProvider.get());
  }

  public static UrbiServiceUtil_Factory create(Provider<Context> contextProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new UrbiServiceUtil_Factory(contextProvider, sessionInteractorProvider, dispatcherIOProvider);
  }

  public static UrbiServiceUtil newInstance(Context context, SessionInteractor sessionInteractor,
      CoroutineDispatcher dispatcherIO) {
    return new UrbiServiceUtil(context, sessionInteractor, dispatcherIO);
  }
}
