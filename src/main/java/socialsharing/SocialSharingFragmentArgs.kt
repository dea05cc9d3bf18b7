/*
 * Carries the sharing type and workout id passed to the social sharing fragment through
 * navigation. It rebuilds them from a Bundle and throws an exception when either one is missing or
 * null.
 */
package socialsharing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import java.io.Serializable

data class SocialSharingFragmentArgs(
    val type: SocialSharingType,
    val workoutId: String
) : NavArgs {
    /** The content being shared: the workout's id. */
    val shareContent: String get() = workoutId

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialSharingFragmentArgs {
            // If the helper reports no type argument, this throws before the bundle is read.
            val tmpType = if (!NavArgsHelper.hasArgument(bundle, "bundle", SocialSharingFragmentArgs::class.java, "type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            } else {
                // This is checked by reflection on every call. The type must be Parcelable or
                // Serializable to be stored in a Bundle, and every enum passes because enums are
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(SocialSharingType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SocialSharingType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SocialSharingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but null fails here. A value of another type fails the
                // cast with ClassCastException instead.
                bundle["type"] as SocialSharingType? ?: throw IllegalArgumentException(
                    "Argument \"type\" is marked as non-null but was passed a null value."
                )
            }
            if (!bundle.containsKey("workoutId")) {
                throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
            } else {
                // Unlike type, workoutId is checked with containsKey directly. getString returns
                // null for a stored null, and that null is rejected.
                val tmpWorkoutId = bundle.getString("workoutId")
                    ?: throw IllegalArgumentException(
                        "Argument \"workoutId\" is marked as non-null but was passed a null value."
                    )
                return SocialSharingFragmentArgs(
                    type = tmpType,
                    workoutId = tmpWorkoutId
                )
            }
        }
    }
}
