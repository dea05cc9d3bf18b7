/*
 * Holds the arguments for the navigation action that opens a follow-along workout's intro screen.
 * When the navigation component reads arguments, it packs them into a new Bundle under fixed
 * string keys. The receiving side looks the values up by these same key names, so renaming a key
 * here breaks the hand-off.
 */
package app.followalong.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.R
import java.io.Serializable

public data class ActionShowIntro(
    public val workout: FollowAlongWorkout,
    public val planId: String?,
    public val resumeSessionId: String? = null,
    public val isResumeFromHome: Boolean = false,
    public val fromScreen: String? = null,
) : NavDirections {
    /**
     * Binds these directions to the R.id.actionShowIntro action resource.
     */
    public override val actionId: Int = R.id.actionShowIntro

    @Suppress("CyclomaticComplexMethod")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the class, not the instance, so every workout takes the same branch;
            // if the class is neither Parcelable nor Serializable, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
                result.putParcelable("workout", this.workout as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
                result.putSerializable("workout", this.workout as Serializable)
            } else {
                throw UnsupportedOperationException(FollowAlongWorkout::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Null strings are still written, so each key is present even when its value is null.
            result.putString("resumeSessionId", this.resumeSessionId)
            result.putBoolean("isResumeFromHome", this.isResumeFromHome)
            result.putString("planId", this.planId)
            result.putString("fromScreen", this.fromScreen)
            return result
        }

    /**
     * Lists every property in declaration order.
     */
    public override fun toString(): String {
        return "ActionShowIntro(" +
                "workout=$workout, " +
                "planId=$planId, " +
                "resumeSessionId=$resumeSessionId, " +
                "isResumeFromHome=$isResumeFromHome, " +
                "fromScreen=$fromScreen)"
    }
}
