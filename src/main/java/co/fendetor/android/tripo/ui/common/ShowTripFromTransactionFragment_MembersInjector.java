/*
 * Fills five dependency fields of a ShowTripFromTransactionFragment. The constructor and create()
 * take the five Providers in one fixed order. injectMembers resolves each Provider in that same
 * order and hands the result to a matching static setter, which assigns one field. The setters
 * share no state, so any one of them can be called alone.
 */
package co.fendetor.android.tripo.ui.common;

import co.fendetor.android.tripo.providers.ActionProvider;
import co.fendetor.android.tripo.providers.GotoProvider;
import co.fendetor.android.tripo.providers.ProviderForTripoProvider;
import co.fendetor.android.tripo.providers.ShowTripProvider;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowTripFromTransactionFragment_MembersInjector implements MembersInjector<ShowTripFromTransactionFragment> {
  private final Provider<ConfigUtility> configUtilityProvider;

  /**
   * Holds the Provider for the ProviderForTripoProvider that ends up in the fragment's field named
   * provider; the setter that assigns it is injectProvider.
   */
  private final Provider<ProviderForTripoProvider> providerProvider;

  private final Provider<ShowTripProvider> showTripProvider;

  private final Provider<GotoProvider> gotoProvider;

  private final Provider<ActionProvider> actionProvider;

  public ShowTripFromTransactionFragment_MembersInjector(
      Provider<ConfigUtility> configUtilityProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<ShowTripProvider> showTripProvider, Provider<GotoProvider> gotoProvider,
      Provider<ActionProvider> actionProvider) {
    this.configUtilityProvider = configUtilityProvider;
    this.providerProvider = providerProvider;
    this.showTripProvider = showTripProvider;
    this.gotoProvider = gotoProvider;
    this.actionProvider = actionProvider;
  }

  public static MembersInjector<ShowTripFromTransactionFragment> create(
      Provider<ConfigUtility> configUtilityProvider,
      Provider<ProviderForTripoProvider> providerProvider,
      Provider<ShowTripProvider> showTripProvider, Provider<GotoProvider> gotoProvider,
      Provider<ActionProvider> actionProvider) {
    return new ShowTripFromTransactionFragment_MembersInjector(configUtilityProvider, providerProvider, showTripProvider, gotoProvider, actionProvider);
  }

  @Override
  public void injectMembers(ShowTripFromTransactionFragment instance) {
    // Fields are assigned in constructor-argument order, and each get() runs just before its
    // setter. If a provider throws, the fields before it are already set and the later ones are
    // not.
    injectConfigUtility(instance, configUtilityProvider.get());
    injectProvider(instance, providerProvider.get());
    injectShowTripProvider(instance, showTripProvider.get());
    injectGotoProvider(instance, gotoProvider.get());
    injectActionProvider(instance, actionProvider.get());
  }

  /**
   * Each static setter writes exactly one field and checks nothing, so a null argument leaves that
   * field null.
   */
  public static void injectConfigUtility(ShowTripFromTransactionFragment instance,
      ConfigUtility configUtility) {
    instance.configUtility = configUtility;
  }

  public static void injectProvider(ShowTripFromTransactionFragment instance,
      ProviderForTripoProvider provider) {
    instance.provider = provider;
  }

  public static void injectShowTripProvider(ShowTripFromTransactionFragment instance,
      ShowTripProvider showTripProvider) {
    instance.showTripProvider = showTripProvider;
  }

  public static void injectGotoProvider(ShowTripFromTransactionFragment instance,
      GotoProvider gotoProvider) {
    instance.gotoProvider = gotoProvider;
  }

  public static void injectActionProvider(ShowTripFromTransactionFragment instance,
      ActionProvider actionProvider) {
    instance.actionProvider = actionProvider;
  }
}
