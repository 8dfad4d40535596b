/*
 * Registers PassengersViewModel through two Dagger modules. BindsModule puts the instance into a
 * map of ViewModel keyed by the class's fully qualified name, and KeyModule adds that same name to
 * a string set.
 */
package co.fendetor.android.tripo.ui.common.passengers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PassengersViewModel_HiltModules {
  private PassengersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Being abstract, this binding needs no module instance; Dagger supplies PassengersViewModel
     * wherever a ViewModel map entry is requested under this key.
     */
    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.common.passengers.PassengersViewModel")
    public abstract ViewModel binds(PassengersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the map key in BindsModule; both are literal strings, so renaming
      // or moving the class needs both updated.
      return "co.fendetor.android.tripo.ui.common.passengers.PassengersViewModel";
    }
  }
}
