/*
 * Navigation action to the community-workout completed screen. It carries the workout id, the
 * summary and an optional video orientation, and packs them into the Bundle under those same
 * names.
 */
package app.personaltrainer.ui

import com.gartedor.fitness.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.ui.communityworkouts.model.CommunityWorkoutCompleteSummary
import java.io.Serializable

public data class ViewCommunityWorkoutCompletedAction(
  public val workoutId: String,
  public val communitySummary: CommunityWorkoutCompleteSummary,
  public val videoOrientation: String? = null,
) : NavDirections {
  public override val actionId: Int get() = R.id.actionViewDravaLioCompleted

  /**
   * Overrides the data-class default so the text names the action ActionViewDravaLioCompleted
   * rather than the class.
   */
  public override fun toString(): String = "ActionViewDravaLioCompleted(workoutId=" +
      workoutId + ", communitySummary=" + communitySummary + ", videoOrientation=" +
      videoOrientation + ")"

  /**
   * Parcelable is checked first, so a summary type implementing both is stored as Parcelable.
   * videoOrientation is always written, as null when absent.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("workoutId", this.workoutId)
    // The test is on the declared summary class, not on the runtime object, so every instance
    // takes the same branch. It throws only when that class is neither Parcelable nor
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(CommunityWorkoutCompleteSummary::class.java)) {
      result.putParcelable("communitySummary", this.communitySummary as Parcelable)}
    else if (Serializable::class.java.isAssignableFrom(CommunityWorkoutCompleteSummary::class.java)) {
      result.putSerializable("communitySummary", this.communitySummary as Serializable)}
    else {
      throw UnsupportedOperationException(CommunityWorkoutCompleteSummary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")}
    result.putString("videoOrientation", this.videoOrientation)
    return result
  }
}
