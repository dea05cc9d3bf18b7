/*
 * Navigation action for R.id.action_viewAuthor carrying athleteId and fromScreen as string
 * arguments under keys equal to the property names, with a new Bundle built on each read.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionViewAuthor(
  public val athleteId: String,
  public val fromScreen: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewAuthor

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("athleteId", this.athleteId)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
