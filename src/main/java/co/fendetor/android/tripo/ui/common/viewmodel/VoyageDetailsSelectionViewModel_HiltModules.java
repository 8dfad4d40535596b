/*
 * Registers VoyageDetailsSelectionViewModel with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts the instance into a ViewModel map keyed by the class's fully qualified
 * name, and KeyModule adds that same name to a set of keys. Both strings must match the class
 * name, so moving or renaming the class means updating both.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoyageDetailsSelectionViewModel_HiltModules {
  private VoyageDetailsSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel")
    public abstract ViewModel binds(VoyageDetailsSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel";
    }
  }
}
