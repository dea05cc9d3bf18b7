/*
 * Navigation action that resumes a community workout session. actionId names the graph action, and
 * arguments packs the workout, the optional session id and the collection name into a Bundle for
 * the destination.
 */
package directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.fitness.R
import java.io.Serializable

/**
 * Resumes an in-progress community workout session, via action_resume_community_workout.
 */
public data class ResumeCommunityWorkoutDirections(
  public val workout: CommunityWorkout,
  public val resumeSessionId: String?,
  public val collectionName: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_resume_community_workout

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The workout goes in as Parcelable if its class implements it, else as Serializable; a
      // class with neither makes reading arguments throw.
      if (Parcelable::class.java.isAssignableFrom(CommunityWorkout::class.java)) {
        result.putParcelable("workout", this.workout as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CommunityWorkout::class.java)) {
        result.putSerializable("workout", this.workout as Serializable)
      } else {
        throw UnsupportedOperationException(CommunityWorkout::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null resumeSessionId is stored as a null string under its key.
      result.putString("resumeSessionId", this.resumeSessionId)
      result.putString("collectionName", this.collectionName)
      return result
    }
}
