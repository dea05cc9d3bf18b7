/*
 * Navigation action that carries workoutId as its single string argument and targets the action id
 * R.id.action_viewEvroTix.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionViewCustomWorkout(
  public val workoutId: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewEvroTix

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("workoutId", this.workoutId)
      return result
    }
}
