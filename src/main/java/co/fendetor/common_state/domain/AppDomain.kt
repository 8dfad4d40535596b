/*
 * Contract for app-wide state: reset it, apply events, and check login.
 */
package co.fendetor.common_state.domain

import co.fendetor.common_state.state.BaseEvent

interface AppDomain {

    fun clear()

    fun setState(event: BaseEvent)

    fun isUserLogged(): Boolean
}
