/*
 * Describes a move to the rest-day screen: actionId selects the destination, and the arguments
 * getter packs all six properties into a Bundle, each under its own property name.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

/**
 * Opens the rest day restId; the index and list values go to its screen-view tracking.
 */
public data class ViewRestDirections(
  public val restId: String,
  public val fromScreen: String,
  public val cardIndex: Int = 0,
  public val contentMaxIndex: Int = 0,
  public val contentCollection: String = "",
  public val listName: String = ""
) : NavDirections {
  override val actionId: Int = R.id.action_viewRest

  override val arguments: Bundle
    get() {
      // Each read builds a new Bundle and writes every key unconditionally, so defaults (0 for the
      // indices, empty strings for the list fields) always reach the receiver.
      val result = Bundle()
      result.putString("restId", this.restId)
      result.putString("fromScreen", this.fromScreen)
      result.putInt("cardIndex", this.cardIndex)
      result.putInt("contentMaxIndex", this.contentMaxIndex)
      result.putString("contentCollection", this.contentCollection)
      result.putString("listName", this.listName)
      return result
    }
}
