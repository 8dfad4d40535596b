/*
 * Dagger factory that exposes the BiometricUtil returned by
 * UrbiCoreAppModule.INSTANCE.biometricUtil(). It has no inputs, so one shared factory from
 * InstanceHolder serves every create() call.
 */
package com.quaderio.android.core.config.module;

import com.quaderio.android.core.utility.BiometricUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrbiCoreAppModule_BiometricUtilFactory implements Factory<BiometricUtil> {
  @Override
  public BiometricUtil get() {
    return biometricUtil();
  }

  public static UrbiCoreAppModule_BiometricUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BiometricUtil biometricUtil() {
    // Throws instead of returning when the module method yields null, so injected BiometricUtil
    // fields are never null.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.biometricUtil());
  }

  private static final class InstanceHolder {
    private static final UrbiCoreAppModule_BiometricUtilFactory INSTANCE = new UrbiCoreAppModule_BiometricUtilFactory();
  }
}
