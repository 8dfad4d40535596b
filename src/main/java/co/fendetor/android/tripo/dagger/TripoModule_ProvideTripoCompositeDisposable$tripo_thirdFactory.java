/*
 * Hands Dagger the CompositeDisposable built by TripoModule.INSTANCE, through one shared factory
 * that has no fields.
 */
package co.fendetor.android.tripo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TripoModule_ProvideTripoCompositeDisposable$tripo_thirdFactory implements Factory<CompositeDisposable> {
  /**
   * Each call goes back to the module, so whether callers share one CompositeDisposable depends on
   * the module, not on this factory.
   */
  @Override
  public CompositeDisposable get() {
    return provideTripoCompositeDisposable$tripo_third();
  }

  public static TripoModule_ProvideTripoCompositeDisposable$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompositeDisposable provideTripoCompositeDisposable$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideTripoCompositeDisposable$tripo_third());
  }

  /**
   * Created lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TripoModule_ProvideTripoCompositeDisposable$tripo_thirdFactory INSTANCE = new TripoModule_ProvideTripoCompositeDisposable$tripo_thirdFactory();
  }
}
