package app.workout.session2

import o0.v_2

/**
 * A null nextFocus marks the last field in its chain.
 */
data class InputFocus(val currentFocus: v_2, val nextFocus: v_2?)
