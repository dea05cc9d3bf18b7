/*
 * Works as a layout callback that records where one tracking set's row sits vertically, storing a
 * y offset and the row height in TrackingCoordinatesCache under that set; each call overwrites
 * that set's earlier entry.
 */
package app.exercise

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import scroll.coordinates.SetCoordinates
import scroll.coordinates.TrackingCoordinatesCache
import tracking2.TrackingSet

class CoordinatesRecorder (
    private val exercise: TrackingSet,
    private val coordinates: LayoutCoordinates?
): (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val localOffset = coordinates.positionInRoot()
        val offsetInParent = if (coordinates.parentLayoutCoordinates != null) {
            // The qualified name selects the coordinates given to the constructor, because the
            // invoke parameter shadows them.
            offsetFromAncestor(
                coordinates,
                this@CoordinatesRecorder.coordinates
            )
        } else {
            localOffset
        }

        TrackingCoordinatesCache.cache[
                exercise
        ] = SetCoordinates(
            offsetInParent.y.toInt(),
            coordinates.size.height
        )
    }
}
