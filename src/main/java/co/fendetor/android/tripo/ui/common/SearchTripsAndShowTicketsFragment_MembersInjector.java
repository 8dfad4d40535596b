/*
 * Injects a ConfigUtility into a SearchTripsAndShowTicketsFragment: injectMembers resolves it from
 * the stored provider, and the static injectConfigUtility writes it to the fragment's field.
 */
package co.fendetor.android.tripo.ui.common;

import com.quaderio.android.core.config.ConfigUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTripsAndShowTicketsFragment_MembersInjector implements MembersInjector<SearchTripsAndShowTicketsFragment> {
  private final Provider<ConfigUtility> configUtilityProvider;

  public SearchTripsAndShowTicketsFragment_MembersInjector(
      Provider<ConfigUtility> configUtilityProvider) {
    this.configUtilityProvider = configUtilityProvider;
  }

  public static MembersInjector<SearchTripsAndShowTicketsFragment> create(
      Provider<ConfigUtility> configUtilityProvider) {
    return new SearchTripsAndShowTicketsFragment_MembersInjector(configUtilityProvider);
  }

  @Override
  public void injectMembers(SearchTripsAndShowTicketsFragment instance) {
    // The static setter is kept separate so that code already holding a ConfigUtility can assign
    // it without going through a Provider.
    injectConfigUtility(instance, configUtilityProvider.get());
  }

  public static void injectConfigUtility(SearchTripsAndShowTicketsFragment instance,
      ConfigUtility configUtility) {
    instance.configUtility = configUtility;
  }
}
