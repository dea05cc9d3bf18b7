/*
 * Holds the arguments of the community workout completed screen and rebuilds them from a
 * navigation Bundle. fromBundle reads workoutId first, then videoOrientation, then
 * communitySummary. It throws IllegalArgumentException when a required key is missing or holds
 * null, so a bundle lacking both required keys reports workoutId.
 */
package app.communityworkouts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.main.hasRequiredArg
import com.gartedor.fitness.ui.communityworkouts.model.CommunityWorkoutCompleteSummary
import java.io.Serializable

/**
 * The default is the four-character string "null", not a null value, so building the args without
 * it and calling fromBundle on a bundle without the key give the same value.
 */
data class CommunityWorkoutsCompletedFragmentArgs(
    val workoutId: String,
        val communitySummary: CommunityWorkoutCompleteSummary,
        val videoOrientation: String? = "null"
        ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunityWorkoutsCompletedFragmentArgs {
            // workoutId is required and must not be null.
            if (!bundle.hasRequiredArg("bundle", CommunityWorkoutsCompletedFragmentArgs::class.java, "workoutId")) {
            throw IllegalArgumentException(
                "Required argument \"workoutId\" is missing and does not have an android:defaultValue"
            )
        }
        val workoutId: String
        // getString gives null both for a key mapped to null and for a value that is not a String,
        // so both cases throw here.
        workoutId = bundle.getString("workoutId") ?: throw IllegalArgumentException(
            "Argument \"workoutId\" is marked as non-null but was passed a null value."
        )
        val videoOrientation: String?
        videoOrientation = if (bundle.containsKey("videoOrientation")) {
            // A present key whose value is null stays null; only an absent key gives the string
            // "null".
            bundle.getString("videoOrientation")
        } else {
            "null"
        }
        // Checked before the read because bundle.get returns null for an absent key, and the null
        // check below would then report a missing key as a null value.
        if (!bundle.containsKey("communitySummary")) {
            throw IllegalArgumentException(
                "Required argument \"communitySummary\" is missing and does not have an android:defaultValue"
            )
        }
        val communitySummary: CommunityWorkoutCompleteSummary?
        if (Parcelable::class.java.isAssignableFrom(CommunityWorkoutCompleteSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(CommunityWorkoutCompleteSummary::class.java)
        ) {
            // The cast throws ClassCastException when the key holds a value of another type.
            communitySummary = bundle.get("communitySummary") as CommunityWorkoutCompleteSummary?
        } else {
            throw UnsupportedOperationException(CommunityWorkoutCompleteSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected in the same way as a missing key.
        if (communitySummary == null) {
            throw IllegalArgumentException(
                "Argument \"communitySummary\" is marked as non-null but was passed a null value."
            )
        }
        return CommunityWorkoutsCompletedFragmentArgs(workoutId, communitySummary, videoOrientation)
    }

    }
}
