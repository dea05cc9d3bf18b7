/*
 * Navigation action that resumes a plan or custom workout. arguments puts the name, optional plan
 * id, day id, session type and optional session id into a Bundle, with one key per property name.
 */
package directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import java.io.Serializable

/**
 * Resumes an in-progress plan or custom workout session: the same arguments as
 * ActionPerformWorkout, via action_resume_workout.
 */
public data class ResumeWorkoutDirections(
  public val name: String,
  public val planId: String?,
  public val dayId: String,
  public val type: WorkoutSessionType,
  public val sessionId: String?
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_resume_workout

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("name", this.name)
      // planId and sessionId may be null; putString stores the null under the key.
      result.putString("planId", this.planId)
      result.putString("dayId", this.dayId)
      // The session type is stored as Parcelable when its class allows, otherwise as Serializable,
      // which any enum is; a type that is neither makes the getter throw.
      if (Parcelable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WorkoutSessionType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(WorkoutSessionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("sessionId", this.sessionId)
      return result
    }
}
