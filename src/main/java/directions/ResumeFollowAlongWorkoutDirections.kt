/*
 * Navigation action that resumes a follow-along workout session. arguments packs the workout, the
 * optional session id and whether the resume starts from home into a Bundle, under the keys the
 * destination reads.
 */
package directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.R
import java.io.Serializable

/**
 * Resumes an in-progress follow-along workout session, via action_resume_follow_along_workout.
 */
public data class ResumeFollowAlongWorkoutDirections(
  public val workout: FollowAlongWorkout,
  public val resumeSessionId: String?,
  public val isResumeFromHome: Boolean
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_resume_follow_along_workout

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is preferred over Serializable when the workout class implements both; a class
      // with neither makes the getter throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
        result.putParcelable("workout", this.workout as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
        result.putSerializable("workout", this.workout as Serializable)
      } else {
        throw UnsupportedOperationException(FollowAlongWorkout::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("resumeSessionId", this.resumeSessionId)
      // Stored as a primitive boolean, so this key is always present.
      result.putBoolean("isResumeFromHome", this.isResumeFromHome)
      return result
    }
}
