/*
 * Navigation action for R.id.action_viewBookmarkList that passes tabInformation as its single
 * string argument under the key tabInformation.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionViewBookmarkList(
  public val tabInformation: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewBookmarkList

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("tabInformation", this.tabInformation)
      return result
    }
}
