package workout

import com.gartedor.contentful.sync.datamodels.DravaLio
import com.gartedor.contentful.sync.room.DrataVioWorkout

/**
 * The workout a saved session belongs to, by kind: a plan day, a custom workout, a community
 * workout or a follow-along workout.
 */
sealed class WorkoutResult {
    object Planned : WorkoutResult()
    object Custom : WorkoutResult()
    data class Community(val workout: DravaLio) : WorkoutResult()
    data class DrataVio(val workout: DrataVioWorkout) : WorkoutResult()
}
