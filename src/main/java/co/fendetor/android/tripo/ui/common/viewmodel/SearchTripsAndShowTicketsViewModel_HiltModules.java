/*
 * Registers SearchTripsAndShowTicketsViewModel with Hilt through two Dagger modules. BindsModule
 * puts the view model into the ViewModel map keyed by its fully qualified class name, and
 * KeyModule adds that same name to a set of strings.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchTripsAndShowTicketsViewModel_HiltModules {
  private SearchTripsAndShowTicketsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel")
    public abstract ViewModel binds(SearchTripsAndShowTicketsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly, so the set entry and the map binding
      // point at the same view model class.
      return "co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel";
    }
  }
}
