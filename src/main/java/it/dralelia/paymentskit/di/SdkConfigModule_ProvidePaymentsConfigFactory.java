/*
 * Supplies PaymentsConfig from SdkConfigModule, delegating each get call to the module's provider
 * method.
 */
package it.dralelia.paymentskit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dralelia.paymentskit.PaymentsConfig;

public final class SdkConfigModule_ProvidePaymentsConfigFactory implements Factory<PaymentsConfig> {
  private final SdkConfigModule module;

  public SdkConfigModule_ProvidePaymentsConfigFactory(SdkConfigModule module) {
    this.module = module;
  }

  @Override
  public PaymentsConfig get() {
    return providePaymentsConfig(module);
  }

  public static SdkConfigModule_ProvidePaymentsConfigFactory create(SdkConfigModule module) {
    return new SdkConfigModule_ProvidePaymentsConfigFactory(module);
  }

  /**
   * Calls the module method on every invocation and throws if it returns null, so consumers never
   * receive a null config.
   */
  public static PaymentsConfig providePaymentsConfig(SdkConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsConfig());
  }
}
