package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

/**
 * Opens the sets-and-reps preview of dayId, within planId when it is part of a plan.
 */
public data class ViewSetsAndRepsDirections(
  public val planId: String?,
  public val dayId: String,
  public val fromScreen: String = ""
) : NavDirections {
  override val actionId: Int = R.id.action_view_sets_and_reps

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("planId", this.planId)
      result.putString("dayId", this.dayId)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
