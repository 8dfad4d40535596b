package co.fendetor.android.urbipay.module;

import co.fendetor.android.urbipay.ViewBindingFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ViewBindingFactory from UrbiPayApplicationModule, calling the module method each
 * time get is called; the component keeps the single instance.
 */
public final class UrbiPayApplicationModule_ProvideViewBindingFactoryFactory implements Factory<ViewBindingFactory> {
  @Override
  public ViewBindingFactory get() {
    return provideViewBindingFactory();
  }

  public static UrbiPayApplicationModule_ProvideViewBindingFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewBindingFactory provideViewBindingFactory() {
    return Preconditions.checkNotNullFromProvides(UrbiPayApplicationModule.INSTANCE.provideViewBindingFactory());
  }

  private static final class InstanceHolder {
    private static final UrbiPayApplicationModule_ProvideViewBindingFactoryFactory INSTANCE = new UrbiPayApplicationModule_ProvideViewBindingFactoryFactory();
  }
}
