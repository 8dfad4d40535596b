/*
 * Wraps the state machine's SCA payment effect as a function value that forwards the action stream
 * and state getter unchanged.
 */
package co.fendetor.android.urbipay.state

import io.reactivex.Observable

internal class TryingScaPaymentEffectReference(
    private val receiver: UrbiPayStateMachine
) : (Observable<Action>, () -> UrbiPayStateMachine.State) -> Observable<Action> {
    override fun invoke(actions: Observable<Action>, getState: () -> UrbiPayStateMachine.State) =
        receiver.tryingScaPaymentEffect(actions, getState)
}
