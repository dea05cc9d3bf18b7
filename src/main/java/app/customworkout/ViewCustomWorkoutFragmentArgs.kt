/*
 * Reads the required workoutId navigation argument from a Bundle. A missing key and a key present
 * with a null value are rejected separately, each with its own IllegalArgumentException.
 */
package app.customworkout

import android.os.Bundle
import app.ui.main.NavArgsHelper
import androidx.navigation.NavArgs

/**
 * Arguments class for `ViewCustomWorkoutFragment`.
 *
 * ```
 *   val args by navArgs<ViewCustomWorkoutFragmentArgs>()
 * ```
 */
data class ViewCustomWorkoutFragmentArgs(
    /**
     * The workout day id
     */
    val workoutId: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewCustomWorkoutFragmentArgs {

            // This check rejects a bundle without the key at all.
            if (!NavArgsHelper.containsArgument(bundle, "bundle", ViewCustomWorkoutFragmentArgs::class.java, "workoutId")) {
                throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
            }
            val workoutId: String
            // The key can exist but hold null, and that case fails here.
            workoutId = bundle.getString("workoutId")
                ?: throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
            return ViewCustomWorkoutFragmentArgs(workoutId)
        }
    }
}
