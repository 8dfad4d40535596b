/*
 * Supplies DynamicHeadersInterceptor instances to Dagger: get() and the static newInstance() each
 * build a new interceptor with no arguments, while create() always hands back the one shared
 * factory object held in InstanceHolder.
 */
package it.dralelia.networkkit.network.helpers;

import dagger.internal.Factory;

public final class DynamicHeadersInterceptor_Factory implements Factory<DynamicHeadersInterceptor> {
  @Override
  public DynamicHeadersInterceptor get() {
    return newInstance();
  }

  public static DynamicHeadersInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DynamicHeadersInterceptor newInstance() {
    return new DynamicHeadersInterceptor();
  }

  private static final class InstanceHolder {
    private static final DynamicHeadersInterceptor_Factory INSTANCE = new DynamicHeadersInterceptor_Factory();
  }
}
