/*
 * Dagger factory that passes the Context from appProvider through
 * UrbiCoreAppModule.INSTANCE.provideContext and returns the result. It holds a dependency, so
 * create() builds a new factory each time instead of sharing one.
 */
package com.quaderio.android.core.config.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrbiCoreAppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> appProvider;

  public UrbiCoreAppModule_ProvideContextFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(appProvider.get());
  }

  public static UrbiCoreAppModule_ProvideContextFactory create(Provider<Context> appProvider) {
    return new UrbiCoreAppModule_ProvideContextFactory(appProvider);
  }

  public static Context provideContext(Context app) {
    // A null result from the module method throws here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.provideContext(app));
  }
}
