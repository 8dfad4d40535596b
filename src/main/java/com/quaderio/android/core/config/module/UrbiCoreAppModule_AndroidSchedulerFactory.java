/*
 * Dagger factory that exposes the Scheduler returned by
 * UrbiCoreAppModule.INSTANCE.androidScheduler(). It has no dependencies, so create() hands every
 * caller the same factory.
 */
package com.quaderio.android.core.config.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class UrbiCoreAppModule_AndroidSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return androidScheduler();
  }

  public static UrbiCoreAppModule_AndroidSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler androidScheduler() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields a
    // null Scheduler.
    return Preconditions.checkNotNullFromProvides(UrbiCoreAppModule.INSTANCE.androidScheduler());
  }

  /**
   * The holder class delays building the single factory until create() first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UrbiCoreAppModule_AndroidSchedulerFactory INSTANCE = new UrbiCoreAppModule_AndroidSchedulerFactory();
  }
}
