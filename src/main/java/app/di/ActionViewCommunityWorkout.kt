/*
 * Navigates to the community workout view screen with three strings; the id goes in under the key
 * dravaLioId, not under its property name, so the receiving screen has to read that key.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

/**
 * Three string arguments; note the key spells "communityWorkoutId" with a capital O.
 */
public data class ActionViewCommunityWorkout(
  public val communityWorkoutId: String,
  public val collectionName: String,
  public val fromScreen: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewDravaLio

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("dravaLioId", this.communityWorkoutId)
      result.putString("collectionName", this.collectionName)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
