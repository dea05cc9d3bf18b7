package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateHolder<State> {
    /**
     * Must be assigned before getState or updateState is called.
     */
    lateinit var _state: MutableStateFlow<State>

    fun getState(): StateFlow<State> = _state.asStateFlow()

    /** The same as getState. */
    fun stateFlow(): StateFlow<State> = getState()

    fun updateState(block: State.() -> State) {
        // Retry until the compare-and-set wins over concurrent updates
        do {
            val value = _state.value
        } while (!_state.compareAndSet(value, block(value)))
    }
}
