/*
 * Registers InvoiceDataViewModel with Hilt through two Dagger modules. BindsModule places the view
 * model in the ViewModel map under its fully qualified class name, and KeyModule contributes the
 * same name to a string set.
 */
package co.fendetor.android.tripo.ui.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvoiceDataViewModel_HiltModules {
  private InvoiceDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel")
    public abstract ViewModel binds(InvoiceDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this string equal to the @StringKey in BindsModule so both bindings identify the same
      // class.
      return "co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel";
    }
  }
}
