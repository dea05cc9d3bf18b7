/*
 * Navigation action with a required challenge id; every read of arguments builds a fresh Bundle
 * storing it under the key "challengeId".
 */
package progress.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionCelebrationLanding(
  public val challengeId: String,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_celebration_landing

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("challengeId", this.challengeId)
      return result
    }
}
