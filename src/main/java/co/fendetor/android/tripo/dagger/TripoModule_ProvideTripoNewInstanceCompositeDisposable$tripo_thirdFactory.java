/*
 * Supplies a CompositeDisposable to Dagger from TripoModule.INSTANCE's
 * provideTripoNewInstanceCompositeDisposable$tripo_third, and the factory itself is a field-free
 * singleton.
 */
package co.fendetor.android.tripo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TripoModule_ProvideTripoNewInstanceCompositeDisposable$tripo_thirdFactory implements Factory<CompositeDisposable> {
  /**
   * No caching happens here, since each get() calls the module again, so any per-call freshness
   * comes from the module alone.
   */
  @Override
  public CompositeDisposable get() {
    return provideTripoNewInstanceCompositeDisposable$tripo_third();
  }

  public static TripoModule_ProvideTripoNewInstanceCompositeDisposable$tripo_thirdFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null returned by the module is turned into a NullPointerException rather than passed on.
   */
  public static CompositeDisposable provideTripoNewInstanceCompositeDisposable$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideTripoNewInstanceCompositeDisposable$tripo_third());
  }

  private static final class InstanceHolder {
    private static final TripoModule_ProvideTripoNewInstanceCompositeDisposable$tripo_thirdFactory INSTANCE = new TripoModule_ProvideTripoNewInstanceCompositeDisposable$tripo_thirdFactory();
  }
}
