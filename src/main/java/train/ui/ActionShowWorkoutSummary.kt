/*
 * Carries a completed-workout summary and its completion details to the summary destination. A
 * fresh argument Bundle is built on each read of arguments and sent under the
 * action_showWorkoutSummary id.
 */
package train.ui

import com.gartedor.fitness.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import java.io.Serializable

data class ActionShowWorkoutSummary(
    val summary: WorkoutCompletedSummary,
    val percentageComplete: Int,
    val isBeta: Boolean,
    val isSimpleWorkout: Boolean,
    val workoutStart: String?,
    val workoutEndType: String?
) : NavDirections {
    override val actionId = R.id.action_showWorkoutSummary

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the declared summary class, so it is fixed for a build.
            // If that class is neither Parcelable nor Serializable, every read of arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
                result.putParcelable("summary", this.summary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
                result.putSerializable("summary", this.summary as Serializable)
            } else {
                throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Keys equal the property names, and a receiver must read them with the same types:
            // percentageComplete as an Int and the two flags as Booleans.
            result.putInt("percentageComplete", this.percentageComplete)
            result.putBoolean("isBeta", this.isBeta)
            result.putBoolean("isSimpleWorkout", this.isSimpleWorkout)
            // Both nullable strings are put even when null, so their keys are present either way.
            result.putString("workoutStart", this.workoutStart)
            result.putString("workoutEndType", this.workoutEndType)
            return result
        }
}
