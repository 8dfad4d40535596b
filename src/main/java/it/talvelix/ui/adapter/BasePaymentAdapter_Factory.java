/*
 * Dagger factory for BasePaymentAdapter: get and newInstance build a new adapter on each call,
 * while create hands out one shared factory from a lazily loaded holder class.
 */
package it.talvelix.ui.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BasePaymentAdapter_Factory implements Factory<BasePaymentAdapter> {
  @Override
  public BasePaymentAdapter get() {
    return newInstance();
  }

  public static BasePaymentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasePaymentAdapter newInstance() {
    return new BasePaymentAdapter();
  }

  private static final class InstanceHolder {
    private static final BasePaymentAdapter_Factory INSTANCE = new BasePaymentAdapter_Factory();
  }
}
