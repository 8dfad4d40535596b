/*
 * Supplies PaymentsConfig to Dagger: get() and newInstance() build a new no-argument
 * PaymentsConfig on every call, and create() returns the single shared factory held in
 * InstanceHolder.
 */
package it.dralelia.paymentskit;

import dagger.internal.Factory;

public final class PaymentsConfig_Factory implements Factory<PaymentsConfig> {
  @Override
  public PaymentsConfig get() {
    return newInstance();
  }

  public static PaymentsConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsConfig newInstance() {
    return new PaymentsConfig();
  }

  private static final class InstanceHolder {
    private static final PaymentsConfig_Factory INSTANCE = new PaymentsConfig_Factory();
  }
}
