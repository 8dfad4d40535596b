/*
 * Exposes the state machine's try-pay-shop-order effect as a function object, passing the action
 * stream and state getter straight through.
 */
package co.fendetor.android.urbipay.state

import io.reactivex.Observable

internal class TryPayShopOrderEffectReference(
    private val receiver: UrbiPayStateMachine
) : (Observable<Action>, () -> UrbiPayStateMachine.State) -> Observable<Action> {
    override fun invoke(actions: Observable<Action>, getState: () -> UrbiPayStateMachine.State) =
        receiver.tryPayShopOrderEffect(actions, getState)
}
