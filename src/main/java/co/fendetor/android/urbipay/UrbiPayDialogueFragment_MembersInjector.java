/*
 * Fills the viewBindingFactory field of UrbiPayDialogueFragment from a provider held since
 * construction. injectMembers fetches a value on each call and hands it to the static setter,
 * which can also be called directly.
 */
package co.fendetor.android.urbipay;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UrbiPayDialogueFragment_MembersInjector implements MembersInjector<UrbiPayDialogueFragment> {
  private final Provider<ViewBindingFactory> viewBindingFactoryProvider;

  public UrbiPayDialogueFragment_MembersInjector(
      Provider<ViewBindingFactory> viewBindingFactoryProvider) {
    this.viewBindingFactoryProvider = viewBindingFactoryProvider;
  }

  public static MembersInjector<UrbiPayDialogueFragment> create(
      Provider<ViewBindingFactory> viewBindingFactoryProvider) {
    return new UrbiPayDialogueFragment_MembersInjector(viewBindingFactoryProvider);
  }

  @Override
  public void injectMembers(UrbiPayDialogueFragment instance) {
    // The provider is resolved at injection time rather than at construction, so a factory is
    // fetched only when a fragment is actually injected.
    injectViewBindingFactory(instance, viewBindingFactoryProvider.get());
  }

  public static void injectViewBindingFactory(UrbiPayDialogueFragment instance,
      ViewBindingFactory viewBindingFactory) {
    // A direct field write with no null check, so the fragment field must be reachable from this
    // package and is overwritten on every injection.
    instance.viewBindingFactory = viewBindingFactory;
  }
}
