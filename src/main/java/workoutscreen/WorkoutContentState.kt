/*
 * Workout content is Loading, Failed or Loaded; Loaded holds tracking and non-tracking sections, a
 * set-rep flag, the popup state and a weight unit label.
 */
package workoutscreen

import tracking2.Section
import tracking2.TrackingSection

sealed class WorkoutContentState {
    object Loading : WorkoutContentState()
    object Failed : WorkoutContentState()
    data class Loaded(
        val isTrackingSetRep: Boolean,
        val listOfNonTrackingSections: List<Section>,
        val listOfTrackingSections: List<TrackingSection>,
        val popupDialogState: PopupDialogState,
        val weightUnitShortTitle: String,
    ) : WorkoutContentState()
}
