/*
 * Navigation directions for performing a workout session: name, day, session type and optional
 * plan, session and origin. The arguments Bundle is rebuilt on each read. The session type is
 * stored by whichever platform contract its class implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import java.io.Serializable

public data class ActionPerformWorkout(
  public val name: String,
  public val planId: String?,
  public val dayId: String,
  public val type: WorkoutSessionType,
  public val sessionId: String?,
  public val fromScreen: String?
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_perform_workout

  override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("name", this.name)
      result.putString("planId", this.planId)
      result.putString("dayId", this.dayId)
      // Parcelable is checked first. An enum class implements Serializable, so an enum type falls
      // through to the second branch.
      if (Parcelable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        // Thrown only when the arguments are read, not when the instance is built.
        throw UnsupportedOperationException(WorkoutSessionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("sessionId", this.sessionId)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
