/*
 * Wraps the state machine's setup-intent effect for an existing payment as a function value,
 * forwarding the action stream and state getter as given.
 */
package co.fendetor.android.urbipay.state

import io.reactivex.Observable

internal class SetupIntentOldPaymentUrbiPaymentEffectReference(
    private val receiver: UrbiPayStateMachine
) : (Observable<Action>, () -> UrbiPayStateMachine.State) -> Observable<Action> {
    override fun invoke(actions: Observable<Action>, getState: () -> UrbiPayStateMachine.State) =
        receiver.setupIntentOldPaymentUrbiPaymentEffect(actions, getState)
}
