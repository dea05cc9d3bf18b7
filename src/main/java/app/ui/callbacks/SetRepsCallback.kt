/*
 * Contract for applying an optional reps value to a layout, given a DurationChangedCallback.
 */
package app.ui.callbacks

import androidx.constraintlayout.widget.ConstraintLayout

interface SetRepsCallback {
    fun apply(view: ConstraintLayout, reps: Int?, updater: DurationChangedCallback)
}
