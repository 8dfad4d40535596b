/*
 * Defines permission side effects as a sealed ViewSideEffect whose single case asks for a
 * permission.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewSideEffect

sealed class PermissionsEffect : ViewSideEffect {
    object RequestPermission : PermissionsEffect()
}
