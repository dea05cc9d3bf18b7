/*
 * Models the train screen's states. Only Content carries data: its sections, session status,
 * weight unit title and popup state.
 */
package com.gartedor.train.states

import tracking2.Section
import tracking2.TrackingSection
import workoutscreen.PopupDialogState

/** The train screen's state: loading, nothing to train, failed, or the workout's sections. */
sealed class TrainState {
    data object Loading : TrainState()
    data object Empty : TrainState()
    data object Failed : TrainState()
    data class Content(
        val isTrackingSetRep: Boolean,
        val listOfNonTrackingSections: List<Section>,
        val listOfTrackingSections: List<TrackingSection>,
        val sessionStatus: WorkoutSessionStatus,
        val weightUnitShortTitle: String,
        val popupDialogState: PopupDialogState = PopupDialogState.Info,
    ) : TrainState() {
        /**
         * This simply returns isTrackingSetRep under another name.
         */
        val isTracked: Boolean get() = isTrackingSetRep
    }
}
