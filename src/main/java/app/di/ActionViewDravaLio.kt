package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

/**
 * Three string arguments; note the key spells "dravaLioId" with a capital O.
 */
public data class ActionViewDravaLio(
  public val dravaLioId: String,
  public val collectionName: String,
  public val fromScreen: String
) : NavDirections {
  override val actionId: Int = R.id.action_viewDravaLio

  override val arguments: Bundle
    get() {
      // Keys must stay identical to the destination's argument names.
      val result = Bundle()
      result.putString("dravaLioId", this.dravaLioId)
      result.putString("collectionName", this.collectionName)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
}
