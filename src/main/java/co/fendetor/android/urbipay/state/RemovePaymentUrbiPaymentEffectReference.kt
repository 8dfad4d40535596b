/*
 * Wraps the state machine's remove-payment effect as a function object that passes the action
 * stream and state getter straight through.
 */
package co.fendetor.android.urbipay.state

import io.reactivex.Observable

internal class RemovePaymentUrbiPaymentEffectReference(
    private val receiver: UrbiPayStateMachine
) : (Observable<Action>, () -> UrbiPayStateMachine.State) -> Observable<Action> {
    override fun invoke(actions: Observable<Action>, getState: () -> UrbiPayStateMachine.State) =
        receiver.removePaymentUrbiPaymentEffect(actions, getState)
}
