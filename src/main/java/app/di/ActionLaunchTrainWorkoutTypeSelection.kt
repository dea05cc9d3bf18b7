/*
 * Navigation directions for the action that leads to workout type selection. They carry the same
 * eight values, under the same keys, as the plain launch-train directions, so both destinations
 * read their arguments alike. A new Bundle is built on every read.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionLaunchTrainWorkoutTypeSelection(
  public val workoutId: String,
  public val planId: String?,
  public val planName: String?,
  public val inProgress: Boolean,
  public val fromScreen: String?,
  public val workoutFormatType: String?,
  public val workoutName: String?,
  public val authorName: String?
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_launch_train_workout_type_selection

  override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("workoutId", this.workoutId)
      // The Boolean is stored as a primitive, so unlike the nullable strings it always has a
      // value.
      result.putBoolean("inProgress", this.inProgress)
      result.putString("planId", this.planId)
      result.putString("planName", this.planName)
      result.putString("fromScreen", this.fromScreen)
      result.putString("workoutFormatType", this.workoutFormatType)
      result.putString("workoutName", this.workoutName)
      result.putString("authorName", this.authorName)
      return result
    }
}
