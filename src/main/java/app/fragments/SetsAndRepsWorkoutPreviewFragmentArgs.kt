/*
 * Holds the arguments of the sets-and-reps preview screen and rebuilds them from a navigation
 * Bundle. fromBundle requires planId and dayId to be present, rejects a null dayId or fromScreen,
 * and falls back to an empty fromScreen when that key is absent. workoutId and entryPoint are
 * read-only views of dayId and fromScreen.
 */
package app.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

data class SetsAndRepsWorkoutPreviewFragmentArgs(
    val planId: String?,
    val dayId: String,
    val fromScreen: String = ""
) : NavArgs {
    /** The previewed workout: the day's id. */
    val workoutId: String get() = dayId

    /** Where the preview was opened from, the workout label the session is saved with. */
    val entryPoint: String get() = fromScreen

    companion object {
        /**
         * Reads values from a Bundle to create the SetsAndRepsWorkoutPreviewFragmentArgs.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetsAndRepsWorkoutPreviewFragmentArgs {
            val __planId: String?
            if (NavArgsHelper.hasRequiredArgument(bundle, "bundle", SetsAndRepsWorkoutPreviewFragmentArgs::class.java, "planId")) {
                __planId = bundle.getString("planId")
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }

            val __dayId: String
            if (bundle.containsKey("dayId")) {
                __dayId = bundle.getString("dayId") ?: throw IllegalArgumentException("Argument \"dayId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dayId\" is missing and does not have an android:defaultValue")
            }

            val __fromScreen: String
            // A key that is present but holds null throws here, while a missing key gets the same
            // empty default as the constructor.
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen") ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                __fromScreen = ""
            }

            return SetsAndRepsWorkoutPreviewFragmentArgs(__planId, __dayId, __fromScreen)
        }
    }
}
