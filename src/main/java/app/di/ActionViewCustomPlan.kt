/*
 * Navigation action for R.id.action_viewCustomPlan carrying planId as its single string argument
 * under the key planId.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionViewCustomPlan(
  public val planId: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewCustomPlan

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("planId", this.planId)
      return result
    }
}
