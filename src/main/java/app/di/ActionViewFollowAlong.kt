/*
 * Navigates to the follow-along view screen, putting the workout id, collection name and source
 * screen into a new Bundle under keys matching the property names.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionViewFollowAlong(
  public val workoutId: String,
  public val collectionName: String,
  public val fromScreen: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewDrataVio

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("workoutId", this.workoutId)
      result.putString("collectionName", this.collectionName)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
