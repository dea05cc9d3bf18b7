/*
 * Navigation action whose arguments getter puts the optional challenge id, null included, into a
 * fresh Bundle under "challengeId".
 */
package progress.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionViewSeeProgress(
  public val challengeId: String? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_viewSeeProgress

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("challengeId", this.challengeId)
      return result
    }
}
