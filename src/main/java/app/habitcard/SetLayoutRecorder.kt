package app.habitcard

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import scroll.coordinates.NonTrackingCoordinatesCache
import scroll.coordinates.SetCoordinates
import tracking2.Set as ExerciseSet

/**
 * Stores where this set's card was laid out (its top in the root and its height), for scrolling the
 * check-list to it; a later layout replaces the entry.
 */
internal fun ExerciseSet.updateExercisesFromLayout(coordinates: LayoutCoordinates) {
    NonTrackingCoordinatesCache.cache[this] = SetCoordinates(coordinates.positionInRoot().y.toInt(), coordinates.size.height)
}
