/*
 * Dagger factory that returns the GoogleApiAvailability produced by
 * UrbiCoreAppModule.INSTANCE.provideGoogleApiAvailability(). It needs no inputs, so create()
 * returns one shared instance held in InstanceHolder.
 */
package com.quaderio.android.core.config.module;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrbiCoreAppModule_ProvideGoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  @Override
  public GoogleApiAvailability get() {
    return provideGoogleApiAvailability();
  }

  public static UrbiCoreAppModule_ProvideGoogleApiAvailabilityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleApiAvailability provideGoogleApiAvailability() {
    // The module method is called again on each get(); checkNotNullFromProvides turns a null
    // result into an exception at this point.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.provideGoogleApiAvailability());
  }

  private static final class InstanceHolder {
    private static final UrbiCoreAppModule_ProvideGoogleApiAvailabilityFactory INSTANCE = new UrbiCoreAppModule_ProvideGoogleApiAvailabilityFactory();
  }
}
