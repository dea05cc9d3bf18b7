/*
 * Turns one untyped value into an update. Kind 0 copies a fresh exercise list into the adapter.
 * Any other kind stores a layout's root y position and height in a shared cache under its
 * PositionKey.
 */
package app.ui.callbacks

import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.ui.custom.edit.CustomExerciseAdapter
import scroll.coordinates.NonTrackingCoordinatesCache
import scroll.coordinates.SetCoordinates
import tracking2.Set as PositionKey
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

// Kind 0 replaces the adapter's exercises; any other kind caches the measured position
class ExerciseListUpdater(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = target as CustomExerciseAdapter
                val newExercises = value as List<MutableCustomExercise>
                // Clearing and then adding keeps the adapter's own list object while replacing its
                // contents. notifyDataSetChanged then redraws every row, since no diff is
                // computed.
                adapter.exercises.clear()
                adapter.exercises.addAll(newExercises)
                adapter.notifyDataSetChanged()
            }
            else -> {
                val tab = target as PositionKey
                val coords = value as LayoutCoordinates
                // The second value is the low 32 bits of the packed size
                NonTrackingCoordinatesCache.cache[tab] = SetCoordinates(
                    coords.positionInRoot().y.toInt(),
                    coords.size.height
                )
            }
        }
    }
}
