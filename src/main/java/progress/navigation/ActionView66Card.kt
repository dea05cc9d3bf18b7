/*
 * Navigation action for the 66 card whose arguments getter builds a new Bundle on each read,
 * holding the tray flag and the two optional strings.
 */
package progress.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

public data class ActionView66Card(
  public val optionTrayVisible: Boolean = false,
  public val fromScreen: String? = null,
  public val challengeId: String? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_view66Card

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("optionTrayVisible", this.optionTrayVisible)
      // Null strings are still stored, so the key exists with a null value and readers cannot tell
      // it apart from an absent key.
      result.putString("fromScreen", this.fromScreen)
      result.putString("challengeId", this.challengeId)
      return result
    }
}
