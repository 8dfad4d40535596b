/*
 * Registers ItabusSeatSelectionViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps its fully qualified class name to the instance as a ViewModel, and KeyModule
 * adds that same name to a key set. Both literals must match the class's real name, so moving the
 * class out of the itabus viewmodel package means editing both.
 */
package co.fendetor.android.tripo.ui.itabus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ItabusSeatSelectionViewModel_HiltModules {
  private ItabusSeatSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel")
    public abstract ViewModel binds(ItabusSeatSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel";
    }
  }
}
