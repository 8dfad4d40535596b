/*
 * Dagger factory that builds SamplePaymentAdapter through its no-argument constructor. create
 * returns one lazily built shared factory held in a nested class, while get returns a new adapter
 * on each call.
 */
package it.talvelix.adapters;

import dagger.internal.Factory;

public final class SamplePaymentAdapter_Factory implements Factory<SamplePaymentAdapter> {
  @Override
  public SamplePaymentAdapter get() {
    return newInstance();
  }

  public static SamplePaymentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SamplePaymentAdapter newInstance() {
    return new SamplePaymentAdapter();
  }

  private static final class InstanceHolder {
    private static final SamplePaymentAdapter_Factory INSTANCE = new SamplePaymentAdapter_Factory();
  }
}
