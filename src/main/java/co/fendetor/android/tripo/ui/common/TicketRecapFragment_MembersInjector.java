/*
 * Injects a GotoProvider into a TicketRecapFragment by resolving it from the stored provider and
 * assigning it to the fragment's gotoProvider field.
 */
package co.fendetor.android.tripo.ui.common;

import co.fendetor.android.tripo.providers.GotoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketRecapFragment_MembersInjector implements MembersInjector<TicketRecapFragment> {
  private final Provider<GotoProvider> gotoProvider;

  public TicketRecapFragment_MembersInjector(Provider<GotoProvider> gotoProvider) {
    this.gotoProvider = gotoProvider;
  }

  public static MembersInjector<TicketRecapFragment> create(
      Provider<GotoProvider> gotoProvider) {
    return new TicketRecapFragment_MembersInjector(gotoProvider);
  }

  @Override
  public void injectMembers(TicketRecapFragment instance) {
    // Only one field is injected here. The static injectGotoProvider lets a caller that already
    // holds a GotoProvider set it without going through a Provider.
    injectGotoProvider(instance, gotoProvider.get());
  }

  public static void injectGotoProvider(TicketRecapFragment instance, GotoProvider gotoProvider) {
    instance.gotoProvider = gotoProvider;
  }
}
