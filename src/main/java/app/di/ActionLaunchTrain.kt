/*
 * Navigation directions that send a workout's id, progress flag, optional plan details and display
 * labels along the launch-train action. Each read of the arguments builds a new Bundle from the
 * properties.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionLaunchTrain(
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
    get() = R.id.action_launch_train

  override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("workoutId", this.workoutId)
      result.putBoolean("inProgress", this.inProgress)
      // Null strings are still stored under their keys, so the destination gets an explicit null
      // rather than a missing argument.
      result.putString("planId", this.planId)
      result.putString("planName", this.planName)
      result.putString("fromScreen", this.fromScreen)
      result.putString("workoutFormatType", this.workoutFormatType)
      result.putString("workoutName", this.workoutName)
      result.putString("authorName", this.authorName)
      return result
    }
}
