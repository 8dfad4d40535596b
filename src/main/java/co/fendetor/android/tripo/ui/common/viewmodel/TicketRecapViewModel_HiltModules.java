/*
 * Registers TicketRecapViewModel with Hilt through two Dagger modules. BindsModule binds the view
 * model into the ViewModel map under its fully qualified class name, and KeyModule contributes
 * that same name to a set of strings.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketRecapViewModel_HiltModules {
  private TicketRecapViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel")
    public abstract ViewModel binds(TicketRecapViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this string identical to the @StringKey in BindsModule so both bindings name the same
      // view model class.
      return "co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel";
    }
  }
}
