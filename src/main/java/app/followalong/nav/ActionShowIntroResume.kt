/*
 * Holds the same five arguments as the plain intro action, under identical keys. It targets a
 * separate action resource used for resuming. Each read of arguments builds a fresh Bundle, so a
 * copied instance with changed fields yields matching new values. Keeping these key names aligned
 * with the other action lets both feed the same argument names.
 */
package app.followalong.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.R
import java.io.Serializable

public data class ActionShowIntroResume(
    public val workout: FollowAlongWorkout,
    public val planId: String?,
    public val resumeSessionId: String? = null,
    public val isResumeFromHome: Boolean = false,
    public val fromScreen: String? = null,
) : NavDirections {
    /**
     * This resource id is the only thing that sets this class apart from the plain intro action.
     */
    public override val actionId: Int = R.id.actionShowIntroResume

    @Suppress("CyclomaticComplexMethod")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The workout's class decides once whether it travels as a Parcelable or a
            // Serializable; a class that is neither makes this getter throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
                result.putParcelable("workout", this.workout as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
                result.putSerializable("workout", this.workout as Serializable)
            } else {
                throw UnsupportedOperationException(FollowAlongWorkout::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // planId and fromScreen stay nullable here; isResumeFromHome defaults to false when
            // not given.
            result.putString("resumeSessionId", this.resumeSessionId)
            result.putBoolean("isResumeFromHome", this.isResumeFromHome)
            result.putString("planId", this.planId)
            result.putString("fromScreen", this.fromScreen)
            return result
        }

    public override fun toString(): String {
        return "ActionShowIntroResume(" +
                "workout=$workout, " +
                "planId=$planId, " +
                "resumeSessionId=$resumeSessionId, " +
                "isResumeFromHome=$isResumeFromHome, " +
                "fromScreen=$fromScreen)"
    }
}
