package co.fendetor.common_state.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaderio.android.model.utility.java.Helper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

const val SIDE_EFFECTS_KEY = "side-effects_key"

/**
 * provideInitialState and handleEvents run while this base constructor runs, so overrides must not
 * read subclass properties that are not yet initialized.
 */
abstract class BaseViewModel<Event : ViewEvent, UiState : ViewState, Effect : ViewSideEffect> :
    ViewModel() {

    /*
        Base Class for all of the VIewModel classes
     */

    //  (STATE) : initial UiState, provided by the subclass
    private val initialState: UiState by lazy { provideInitialState() }

    // init State Private for updade viewState
    private val _viewStateFlow: MutableStateFlow<UiState> = MutableStateFlow(initialState)

    // Expose only (viewState)
    val viewStateFlow: StateFlow<UiState> = _viewStateFlow

    /**
     * Holds the initial state and is updated by each setState together with the state flow.
     */
    var currentState = viewStateFlow.value

    // (EVENT) : for all interaction from view to ViewModel
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()

    // (EFFECT), for all of the Side Effects
    // each effect is received by a single collector, through a Channel.
    private val _effect: Channel<Effect> = Channel()
    /**
     * The Channel has no buffer, so each send waits until a collector takes the effect. Effects
     * set while nothing collects stay pending instead of being dropped.
     */
    val effect: Flow<Effect> = _effect.receiveAsFlow()


    /**
     * Subscribes during construction, so events are handled from the first setEvent on.
     */
    init {
        subscribeToEvents()
    }

    // the subscription will stay active as long as the viewModel is alive.
    private fun subscribeToEvents() {
        viewModelScope.launch {
            _event.collect {
                handleEvents(it)
            }
        }
    }

    /**
     * create entry for Events
     */
    fun setEvent(event: Event) {
        event.log()
        // Events are handled one at a time in emit order by the single collector.
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Set new state
     */
    protected fun setState(reducer: UiState.() -> UiState) {
        // The reducer runs right away on the current value, so two setState calls in a row build
        // on each other.
        val state = viewStateFlow.value.reducer()
        state.log(_viewStateFlow.value)
        _viewStateFlow.value = state
        currentState = state
    }

    /**
     * send a side effect, such as navigation
     */
    protected fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        effectValue.log()
        viewModelScope.launch { _effect.send(effectValue) }
    }
    /**
     * override to handle the events sent from the View
     */
    abstract fun handleEvents(event: Event)
    /**
     * override to specify the initial state when initializing the viewModel
     */
    abstract fun provideInitialState(): UiState
}

/*----------------- BIND Logs_Messages --------------*/
internal fun ViewEvent.log() {
    val tag = this::class.java.name
    val logString = """  
            -------- EMITTED NEW EVENT -------
            
           EVENT --->  $this
            
            ------ END EVENT ------""".trimMargin()
    Helper.traceD(tag, logString, false)
}


internal fun ViewState.log(oldState: ViewState) {
    val tag = this::class.java.name
    val logString = """   
            ------- STATE CHANGE  ------- 
            
            FROM ---> $oldState
            TO ---> $this
             
             ------- END STATE CHANGE  ------- """
    Helper.traceD(tag, logString, false)
}

internal fun ViewSideEffect.log() {
    val tag = this::class.java.name
    val logString = """   
            -------- SET EFFECT-------
            
             EFFECT ---> $this
             
             ------- END SET EFFECT  -------"""
    Helper.traceD(tag, logString, false)
}

/*------------------- END --------------------*/
