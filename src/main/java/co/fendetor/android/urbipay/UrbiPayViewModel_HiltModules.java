/*
 * Registers UrbiPayViewModel with Hilt. BindsModule adds the view model to a ViewModel map under
 * its class-name key, and KeyModule adds the same string to a set of keys.
 */
package co.fendetor.android.urbipay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UrbiPayViewModel_HiltModules {
  private UrbiPayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.fendetor.android.urbipay.UrbiPayViewModel")
    public abstract ViewModel binds(UrbiPayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.fendetor.android.urbipay.UrbiPayViewModel";
    }
  }
}
