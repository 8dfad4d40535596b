/*
 * Serves FlowProvider objects to Dagger: get() and the static method both end in
 * TripoModule.INSTANCE, and create() returns a single shared factory.
 */
package co.fendetor.android.tripo.dagger;

import co.fendetor.android.tripo.providers.FlowProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripoModule_ProvideFlowProvider$tripo_thirdFactory implements Factory<FlowProvider> {
  /**
   * Nothing is cached here, since each get() asks the module again, so whether callers share one
   * FlowProvider rests on the module.
   */
  @Override
  public FlowProvider get() {
    return provideFlowProvider$tripo_third();
  }

  public static TripoModule_ProvideFlowProvider$tripo_thirdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlowProvider provideFlowProvider$tripo_third() {
    return Preconditions.checkNotNullFromProvides(TripoModule.INSTANCE.provideFlowProvider$tripo_third());
  }

  private static final class InstanceHolder {
    private static final TripoModule_ProvideFlowProvider$tripo_thirdFactory INSTANCE = new TripoModule_ProvideFlowProvider$tripo_thirdFactory();
  }
}
