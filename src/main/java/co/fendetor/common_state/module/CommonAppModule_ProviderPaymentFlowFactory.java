/*
 * Supplies PaymentFlow by calling providerPaymentFlow on the CommonAppModule held in the module
 * field. create is the static way to build the factory, and get reruns the module method on every
 * call.
 */
package co.fendetor.common_state.module;

import com.quaderio.android.model.urbipay.PaymentFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAppModule_ProviderPaymentFlowFactory implements Factory<PaymentFlow> {
  private final CommonAppModule module;

  public CommonAppModule_ProviderPaymentFlowFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public PaymentFlow get() {
    return providerPaymentFlow(module);
  }

  public static CommonAppModule_ProviderPaymentFlowFactory create(CommonAppModule module) {
    return new CommonAppModule_ProviderPaymentFlowFactory(module);
  }

  public static PaymentFlow providerPaymentFlow(CommonAppModule instance) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerPaymentFlow());
  }
}
