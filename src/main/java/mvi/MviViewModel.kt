package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Base of the screen view models that keep a state [S], take events [E] and send one-off effects
 * [F]. Each subclass holds its own state flow and effect channel.
 */
abstract class MviViewModel<S, E, F> : ViewModel()

/**
 * Exposes [state] to the UI and runs [init] once, in viewModelScope, when the first collector
 * arrives. Sharing stops five seconds after the last collector leaves; the state is kept.
 */
fun <S> ViewModel.initStateFlow(state: MutableStateFlow<S>, init: suspend CoroutineScope.() -> Unit): StateFlow<S> {
    var started = false
    return state
        .onStart {
            if (!started) {
                started = true
                viewModelScope.launch(block = init)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), state.value)
}
