/*
 * Turns a navigation argument Bundle into a typed CompletedWorkoutArgs holding one required,
 * non-null WorkoutCompletedSummary. Callers use the static fromBundle, which checks in turn that
 * the key exists, that the summary type can travel in a Bundle, and that the stored value is not
 * null, throwing on the first check that fails.
 */
package app.history.workout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import java.io.Serializable

data class CompletedWorkoutArgs(
    val summary: WorkoutCompletedSummary
) : NavArgs {

    override fun toString(): String = "ViewCompletedWorkoutFragmentArgs(summary=$summary)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompletedWorkoutArgs {
            // Class loader set first so WorkoutCompletedSummary can be unparcelled when read.
            bundle.setClassLoader(CompletedWorkoutArgs::class.java.classLoader)
            // A missing "summary" key fails here with IllegalArgumentException, before any value
            // is read.
            if (!bundle.containsKey("summary")) {
                throw IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue")
            }
            val summary: WorkoutCompletedSummary?
            if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java) || Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
                summary = bundle.get("summary") as WorkoutCompletedSummary?
            } else {
                throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present with a null value passes the key check, so null has to be
            // caught separately.
            if (summary == null) {
                throw IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.")
            }
            return CompletedWorkoutArgs(summary)
        }
    }

}
