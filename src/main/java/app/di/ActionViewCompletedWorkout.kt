/*
 * Navigation action for R.id.action_viewCompletedWorkout that hands a required
 * WorkoutCompletedSummary to the destination; the arguments getter checks at runtime which
 * interface the summary's declared class implements to decide how to store it.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import java.io.Serializable

public data class ActionViewCompletedWorkout(
  public val summary: WorkoutCompletedSummary
) : NavDirections {
  override val actionId: Int = R.id.action_viewCompletedWorkout

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, so a class implementing both is parcelled; a class implementing
      // neither makes every read of arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
        result.putParcelable("summary", this.summary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
        result.putSerializable("summary", this.summary as Serializable)
      } else {
        throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
