package co.fendetor.common_state.viewmodel

import androidx.lifecycle.viewModelScope

import co.fendetor.composeds.components.modal.UrbiModalBottomSheetStateInterface

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive

abstract class BaseBottomSheetViewModel<Event : ViewEvent, UiState : ViewState, Effect : ViewSideEffect, BSState : UrbiBottomSheetState, MBSState : UrbiModalBottomSheetStateInterface> : BaseViewModel<Event, UiState, Effect>() {

    /**
     * Built during base-class construction, because the state flow below reads it. Subclass
     * properties are not yet initialized then, so setInitialBottomSheetState must not depend on
     * them.
     */
    private val initialUrbiBottomSheetState: UrbiBottomSheetState by lazy {
        setInitialBottomSheetState()
    }
    private val _bottomSheetStateFlow = MutableStateFlow(initialUrbiBottomSheetState)
    val urbiBottomSheetStateFlow: StateFlow<UrbiBottomSheetState> = _bottomSheetStateFlow

    abstract fun setInitialBottomSheetState(): UrbiBottomSheetState

    /**
     * The reducer runs on the value current at call time. The log comes first, and then the value
     * is set at once while viewModelScope is active, so nothing is emitted once that scope is cancelled.
     */
    protected fun setBottomSheetState(reducer: UrbiBottomSheetState.() -> UrbiBottomSheetState) {
        val state = urbiBottomSheetStateFlow.value
        val bottomSheetState = state.reducer()
        bottomSheetState.log(_bottomSheetStateFlow.value)
        if (viewModelScope.isActive) {
            _bottomSheetStateFlow.value = bottomSheetState
        }
    }

    /**
     * Same construction-time rule as the plain sheet: setInitialModalBottomSheetState runs before
     * subclass fields exist.
     */
    private val initialUrbiModalBottomSheetState: UrbiModalBottomSheetStateInterface by lazy {
        setInitialModalBottomSheetState()
    }
    private val _bottomModalSheetStateFlow =
        MutableStateFlow(initialUrbiModalBottomSheetState)
    val bottomModalSheetStateFlow: StateFlow<UrbiModalBottomSheetStateInterface> = _bottomModalSheetStateFlow

    abstract fun setInitialModalBottomSheetState(): UrbiModalBottomSheetStateInterface

    /**
     * Same reduce, log, then set-while-active order as setBottomSheetState, applied to the modal
     * sheet flow.
     */
    protected fun setModalBottomSheetState(reducer: UrbiModalBottomSheetStateInterface.() -> UrbiModalBottomSheetStateInterface) {
        val state = bottomModalSheetStateFlow.value
        val newBSState = state.reducer()
        newBSState.log(_bottomModalSheetStateFlow.value)
        if (viewModelScope.isActive) {
            _bottomModalSheetStateFlow.value = newBSState
        }
    }

}
