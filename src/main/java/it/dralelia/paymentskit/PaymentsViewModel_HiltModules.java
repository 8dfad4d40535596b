/*
 * Registers PaymentsViewModel with Hilt: BindsModule puts it into a String-keyed map of ViewModel,
 * and KeyModule adds the same key string to a set.
 */
package it.dralelia.paymentskit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentsViewModel_HiltModules {
  private PaymentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.dralelia.paymentskit.PaymentsViewModel")
    public abstract ViewModel binds(PaymentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above, so that the entry in the key set and the entry in the map
      // line up.
      return "it.dralelia.paymentskit.PaymentsViewModel";
    }
  }
}
