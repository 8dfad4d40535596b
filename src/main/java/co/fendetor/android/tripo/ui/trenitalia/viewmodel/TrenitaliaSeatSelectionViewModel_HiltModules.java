/*
 * Registers TrenitaliaSeatSelectionViewModel with Dagger multibindings: BindsModule adds it to a
 * String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package co.fendetor.android.tripo.ui.trenitalia.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrenitaliaSeatSelectionViewModel_HiltModules {
  private TrenitaliaSeatSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, so both entries keep matching if the
     * class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel")
    public abstract ViewModel binds(TrenitaliaSeatSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel";
    }
  }
}
