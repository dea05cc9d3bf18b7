/*
 * Passes a duration edit from an exercise row straight to the adapter's listener, null duration
 * included, and does nothing when no listener is set.
 */
package com.gartedor.fitness.ui.custom.edit

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.DurationChangedCallback
import app.ui.callbacks.SetRepsCallback

internal class DurationInputBridge(private val adapter: CustomExerciseAdapter) : SetRepsCallback {
    override fun apply(fromView: ConstraintLayout, newDuration: Int?, onValueChangedCallback: DurationChangedCallback) {
        adapter.listener?.onDurationChanged(fromView, newDuration, onValueChangedCallback)
    }
}
