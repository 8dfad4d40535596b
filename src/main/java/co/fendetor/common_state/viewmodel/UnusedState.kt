/*
 * Singleton implementing both bottom-sheet state interfaces, so one value fits either type.
 */
package co.fendetor.common_state.viewmodel

object UnusedState : UrbiBottomSheetState , UrbiModalBottomSheetState
