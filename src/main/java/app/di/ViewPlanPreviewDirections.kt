package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

/**
 * Opens the plan preview of planId; fromScreen names the screen it was opened from.
 */
public data class ViewPlanPreviewDirections(
  public val planId: String,
  public val fromScreen: String = "deeplink"
) : NavDirections {
  override val actionId: Int = R.id.action_viewPlanPreview

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("planId", this.planId)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
