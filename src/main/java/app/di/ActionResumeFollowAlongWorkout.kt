/*
 * Describes one navigation to the follow-along resume destination, carrying the same five values
 * as the perform action under the same keys; only actionId differs, so one screen can read both.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.R
import java.io.Serializable

public data class ActionResumeFollowAlongWorkout(
  public val workout: FollowAlongWorkout,
  public val planId: String?,
  public val resumeSessionId: String?,
  public val isResumeFromHome: Boolean,
  public val fromScreen: String?
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_resume_follow_along_workout

  override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The test is on the declared class, so every instance takes the same branch; a class that
      // is both Parcelable and Serializable goes in as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
        result.putParcelable("workout", this.workout as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FollowAlongWorkout::class.java)) {
        result.putSerializable("workout", this.workout as Serializable)
      } else {
        throw UnsupportedOperationException(FollowAlongWorkout::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Null ids are stored as null entries, not left out.
      result.putString("resumeSessionId", this.resumeSessionId)
      result.putBoolean("isResumeFromHome", this.isResumeFromHome)
      result.putString("planId", this.planId)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
