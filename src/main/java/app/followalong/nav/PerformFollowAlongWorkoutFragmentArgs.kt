/*
 * Navigation arguments for the follow-along workout screen, rebuilt from a Bundle by fromBundle.
 * The workout and planId keys must be present, while resumeSessionId, isResumeFromHome and
 * fromScreen fall back to null, false and null when absent. A missing required key or a null
 * workout raises IllegalArgumentException.
 */
package app.followalong.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import java.io.Serializable

/**
 * As a data class, its equality and hashCode cover all five constructor values; the defaults match
 * the fallbacks fromBundle applies.
 */
data class PerformFollowAlongWorkoutFragmentArgs(
    val workout: FollowAlongWorkout,
    val planId: String?,
    val resumeSessionId: String? = null,
    val isResumeFromHome: Boolean = false,
    val fromScreen: String? = null,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PerformFollowAlongWorkoutFragmentArgs {
            // Setting the class loader lets the bundle unparcel FollowAlongWorkout using this
            // app's classes.
            bundle.classLoader = PerformFollowAlongWorkoutFragmentArgs::class.java.classLoader
            val __workout : FollowAlongWorkout?
            if (bundle.containsKey("workout")) {
                // FollowAlongWorkout's type is fixed, so this check gives the same answer on every
                // call; if it is false, every call throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FollowAlongWorkout::class.java) ||
                        Serializable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
                    __workout = bundle.get("workout") as FollowAlongWorkout?
                } else {
                    throw UnsupportedOperationException(FollowAlongWorkout::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because workout is non-null in the
                // constructor.
                if (__workout == null) {
                    throw IllegalArgumentException("Argument \"workout\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workout\" is missing and does not have an android:defaultValue")
            }
            val __resumeSessionId : String?
            if (bundle.containsKey("resumeSessionId")) {
                __resumeSessionId = bundle.getString("resumeSessionId")
            } else {
                __resumeSessionId = null
            }
            val __isResumeFromHome : Boolean
            if (bundle.containsKey("isResumeFromHome")) {
                __isResumeFromHome = bundle.getBoolean("isResumeFromHome")
            } else {
                __isResumeFromHome = false
            }
            // planId must exist as a key, yet a stored null is accepted because the property is
            // nullable.
            val __planId : String?
            if (bundle.containsKey("planId")) {
                __planId = bundle.getString("planId")
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
            } else {
                __fromScreen = null
            }
            // Keys are read in a different order from the constructor's, so values are passed by
            // position: workout, planId, resumeSessionId, isResumeFromHome, fromScreen.
            return PerformFollowAlongWorkoutFragmentArgs(__workout, __planId, __resumeSessionId,
                    __isResumeFromHome, __fromScreen)
        }
    }

    override fun toString(): String {
        return "PerformDrataVioWorkoutFragmentArgs(" +
                "workout=$workout, " +
                "planId=$planId, " +
                "resumeSessionId=$resumeSessionId, " +
                "isResumeFromHome=$isResumeFromHome, " +
                "fromScreen=$fromScreen)"
    }
}
