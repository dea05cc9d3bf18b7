package app.state

import mn.h0_2
import mn.h_2
import mn.v0_2

class StateHolder<State> {
    /**
     * Must be assigned before getState or updateState is called.
     */
    lateinit var _state: v0_2

    fun getState(): h0_2 = h_2.b(_state)

    fun updateState(block: State.() -> State) {
        // Retry until the compare-and-set wins over concurrent updates
        do {
            val value = _state.value
        } while (!_state.e(value, block(value as State)))
    }
}
