/*
 * Navigation action for R.id.action_viewCollection whose only argument is collectionId, stored as
 * a string under that same key.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionViewCollection(
  public val collectionId: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewCollection

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("collectionId", this.collectionId)
      return result
    }
}
