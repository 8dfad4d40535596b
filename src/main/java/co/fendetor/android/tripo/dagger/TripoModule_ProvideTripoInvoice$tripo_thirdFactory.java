/*
 * Supplies InvoiceProvider objects to Dagger by asking TripoModule.INSTANCE, with Dagger's check
 * that the module did not return null.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.InvoiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProvideTripoInvoice$tripo_thirdFactory implements Factory<InvoiceProvider> {
  @Override
  public InvoiceProvider get() {
    return provideTripoInvoice$tripo_third();
  }

  /**
   * Returns one shared factory: being field-free, a single object can serve every caller, and it
   * is created only when InstanceHolder is first loaded.
   */
  public static TripoModule_ProvideTripoInvoice$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoiceProvider provideTripoInvoice$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideTripoInvoice$tripo_third());
  }

  private static final class InstanceHolder {
    private static final TripoModule_ProvideTripoInvoice$tripo_thirdFactory INSTANCE = new TripoModule_ProvideTripoInvoice$tripo_thirdFactory();
  }
}
