/*
 * Builds UrbiPayViewModel instances from a state-machine provider and a Scheduler provider. get()
 * resolves both providers and passes the results to newInstance, which is the only place here that
 * calls the constructor. Wiring obtained through create() followed by get() is therefore the same
 * as calling newInstance directly with the same two values.
 */
package co.fendetor.android.urbipay;

import co.fendetor.android.urbipay.state.UrbiPayStateMachine;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UrbiPayViewModel_Factory implements Factory<UrbiPayViewModel> {
  private final Provider<UrbiPayStateMachine> urbiPayStateMachineProvider;

  private final Provider<Scheduler> androidSchedulerProvider;

  public UrbiPayViewModel_Factory(Provider<UrbiPayStateMachine> urbiPayStateMachineProvider,
      Provider<Scheduler> androidSchedulerProvider) {
    this.urbiPayStateMachineProvider = urbiPayStateMachineProvider;
    this.androidSchedulerProvider = androidSchedulerProvider;
  }

  @Override
  public UrbiPayViewModel get() {
    // Each call returns a new view model and fetches both dependencies again, so whether instances
    // share a state machine or scheduler depends on how the providers are scoped.
    return newInstance(urbiPayStateMachineProvider.get(), androidSchedulerProvider.get());
  }

  public static UrbiPayViewModel_Factory create(
      Provider<UrbiPayStateMachine> urbiPayStateMachineProvider,
      Provider<Scheduler> androidSchedulerProvider) {
    return new UrbiPayViewModel_Factory(urbiPayStateMachineProvider, androidSchedulerProvider);
  }

  public static UrbiPayViewModel newInstance(UrbiPayStateMachine urbiPayStateMachine,
      Scheduler androidScheduler) {
    return new UrbiPayViewModel(urbiPayStateMachine, androidScheduler);
  }
}
