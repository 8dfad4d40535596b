/*
 * Contract shared by session parts: a flow of session states, callback subscription in a coroutine
 * scope, and event-driven updates.
 */
package co.fendetor.common_state.session

import co.fendetor.common_state.state.BaseEvent
import co.fendetor.common_state.state.BaseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface SessionBase {

    val state: Flow<BaseState.AppStateSession>

    fun onStateChange(scope: CoroutineScope, onChange: (state: BaseState.AppStateSession) -> Unit)

    fun setState(event: BaseEvent)

}
