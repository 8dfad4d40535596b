/*
 * Supplies WrapContextImpl objects for Dagger: each get() takes a Context from the held provider
 * and passes it to newInstance, which builds a new WrapContextImpl around it. The static create
 * and newInstance let callers supply the provider or the context directly.
 */
package com.quaderio.android.core.utility;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrapContextImpl_Factory implements Factory<WrapContextImpl> {
  private final Provider<Context> applicationContextProvider;

  public WrapContextImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public WrapContextImpl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static WrapContextImpl_Factory create(
      Provider<Context> applicationContextProvider) {
    return new WrapContextImpl_Factory(applicationContextProvider);
  }

  public static WrapContextImpl newInstance(Context applicationContext) {
    return new WrapContextImpl(applicationContext);
  }
}
