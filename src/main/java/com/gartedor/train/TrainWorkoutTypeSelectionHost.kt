/*
 * Hosts the selection screen inside a window-insets provider, with both provider flags turned off.
 */
package com.gartedor.train

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.google.accompanist.insets.ProvideWindowInsets

/**
 * Wraps the workout type selection screen
 */
class TrainWorkoutTypeSelectionHost(@JvmField val fragment: TrainWorkoutTypeSelectionFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(c : Composer, s : Int) {
        // The screen is invoked with the current composer and a zero changed mask.
        composeIn(c) { ProvideWindowInsets(false, false) { TrainWorkoutTypeSelectionScreen(fragment)(currentComposer, 0) } }
    }
}
