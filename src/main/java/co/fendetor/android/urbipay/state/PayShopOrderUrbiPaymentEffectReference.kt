/*
 * Wraps the state machine's shop-order payment effect as a function value that forwards the action
 * stream and state getter as given.
 */
package co.fendetor.android.urbipay.state

import io.reactivex.Observable

internal class PayShopOrderUrbiPaymentEffectReference(
    private val receiver: UrbiPayStateMachine
) : (Observable<Action>, () -> UrbiPayStateMachine.State) -> Observable<Action> {
    override fun invoke(actions: Observable<Action>, getState: () -> UrbiPayStateMachine.State) =
        receiver.payShopOrderUrbiPaymentEffect(actions, getState)
}
