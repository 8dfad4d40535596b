/*
 * One-off side effects for the view: log in, log out, or show a message.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewSideEffect

sealed class BaseEffect: ViewSideEffect {
    object DoLogin: BaseEffect()
    object DoLogout: BaseEffect()
    data class ShowMessage(val message: String): BaseEffect()
}
