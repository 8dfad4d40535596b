/*
 * Populates two fields of UrbiPayListPaymentDialogueFragment from providers held since
 * construction: the payment-mode services object and the view-binding factory. injectMembers
 * resolves each provider once per call and passes the values to the static setters. Those setters
 * can also be called on their own to set a single field by hand, for example when a test supplies
 * its own instance.
 */
package co.fendetor.android.urbipay;

import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UrbiPayListPaymentDialogueFragment_MembersInjector implements MembersInjector<UrbiPayListPaymentDialogueFragment> {
  private final Provider<UrbiPaymentModeServicesImpl> urbiPaymentModeServicesImplProvider;

  private final Provider<ViewBindingFactory> viewBindingFactoryProvider;

  public UrbiPayListPaymentDialogueFragment_MembersInjector(
      Provider<UrbiPaymentModeServicesImpl> urbiPaymentModeServicesImplProvider,
      Provider<ViewBindingFactory> viewBindingFactoryProvider) {
    this.urbiPaymentModeServicesImplProvider = urbiPaymentModeServicesImplProvider;
    this.viewBindingFactoryProvider = viewBindingFactoryProvider;
  }

  public static MembersInjector<UrbiPayListPaymentDialogueFragment> create(
      Provider<UrbiPaymentModeServicesImpl> urbiPaymentModeServicesImplProvider,
      Provider<ViewBindingFactory> viewBindingFactoryProvider) {
    return new UrbiPayListPaymentDialogueFragment_MembersInjector(urbiPaymentModeServicesImplProvider, viewBindingFactoryProvider);
  }

  @Override
  public void injectMembers(UrbiPayListPaymentDialogueFragment instance) {
    // Services are set before the binding factory, but each setter touches only its own field, so
    // the order does not change the resulting state.
    injectUrbiPaymentModeServicesImpl(instance, urbiPaymentModeServicesImplProvider.get());
    injectViewBindingFactory(instance, viewBindingFactoryProvider.get());
  }

  // Stores the value as given with no null check, so a null from the provider leaves the field
  // null.
  public static void injectUrbiPaymentModeServicesImpl(
      UrbiPayListPaymentDialogueFragment instance,
      UrbiPaymentModeServicesImpl urbiPaymentModeServicesImpl) {
    instance.urbiPaymentModeServicesImpl = urbiPaymentModeServicesImpl;
  }

  public static void injectViewBindingFactory(UrbiPayListPaymentDialogueFragment instance,
      ViewBindingFactory viewBindingFactory) {
    instance.viewBindingFactory = viewBindingFactory;
  }
}
