/*
 * Dagger factory for PaymentAdapter: each get or newInstance call returns a new adapter, and
 * create returns the single factory held in InstanceHolder.
 */
package it.talvelix.ui.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PaymentAdapter_Factory implements Factory<PaymentAdapter> {
  @Override
  public PaymentAdapter get() {
    return newInstance();
  }

  public static PaymentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentAdapter newInstance() {
    return new PaymentAdapter();
  }

  private static final class InstanceHolder {
    private static final PaymentAdapter_Factory INSTANCE = new PaymentAdapter_Factory();
  }
}
