/*
 * Exposes the state machine's reducer as a plain function that takes the current state and an
 * action and returns the next state.
 */
package co.fendetor.android.urbipay.state

internal class ReducerReference(
    private val receiver: UrbiPayStateMachine
) : (UrbiPayStateMachine.State, Action) -> UrbiPayStateMachine.State {
    override fun invoke(state: UrbiPayStateMachine.State, action: Action) =
        receiver.reducer(state, action)
}
