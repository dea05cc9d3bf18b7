/*
 * Navigation directions that carry one challenge id. The action id picks the destination, and the
 * arguments bundle stores the id under "challengeId", which is the key
 * CelebrationLandingFragmentArgs.fromBundle reads back. Two instances are equal exactly when their
 * ids match.
 */
package app.celebration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

class ActionCelebrationPageArgs(
  val challengeId: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_celebrationPage

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("challengeId", this.challengeId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionCelebrationPageArgs) return false

    other as ActionCelebrationPageArgs

    if (challengeId != other.challengeId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = challengeId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionCelebrationPage(challengeId=$challengeId)"
  }
}
