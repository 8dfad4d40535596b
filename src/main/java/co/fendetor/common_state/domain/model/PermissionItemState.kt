/*
 * Lists the three states a permission item can take.
 */
package co.fendetor.common_state.domain.model

enum class PermissionItemState {
    ENABLED, TO_ENABLE, SETTINGS
}
