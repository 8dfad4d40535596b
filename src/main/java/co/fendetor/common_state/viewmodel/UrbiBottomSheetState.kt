/*
 * Empty marker interface for bottom-sheet states; UnusedState implements it.
 */
package co.fendetor.common_state.viewmodel

interface UrbiBottomSheetState
