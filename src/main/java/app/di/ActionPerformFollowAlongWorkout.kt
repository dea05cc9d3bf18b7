/*
 * Describes one navigation to the follow-along perform screen: actionId names the destination, and
 * arguments builds a new Bundle on each read holding the workout, the plan and session ids, the
 * resume flag and the source screen.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.R
import java.io.Serializable

public data class ActionPerformFollowAlongWorkout(
  public val workout: FollowAlongWorkout,
  public val planId: String?,
  public val resumeSessionId: String?,
  public val isResumeFromHome: Boolean,
  public val fromScreen: String?
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_perform_follow_along_workout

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
