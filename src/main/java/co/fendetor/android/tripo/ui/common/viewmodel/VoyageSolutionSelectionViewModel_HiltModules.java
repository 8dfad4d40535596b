/*
 * Registers VoyageSolutionSelectionViewModel with Hilt's view-model lookup. BindsModule adds the
 * instance to a ViewModel map under its fully qualified class name, and KeyModule adds the same
 * name to a key set. Both literals must stay identical to the class's real name for the view model
 * to be found.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoyageSolutionSelectionViewModel_HiltModules {
  private VoyageSolutionSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is a plain string, so moving or renaming the class without editing it leaves the
     * entry under the old name.
     */
    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel")
    public abstract ViewModel binds(VoyageSolutionSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel";
    }
  }
}
