/*
 * Holds the challenge id a landing screen receives. fromBundle rebuilds it from a navigation
 * Bundle and throws IllegalArgumentException rather than return an object without an id.
 */
package app.celebration

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

class CelebrationLandingFragmentArgs(
  val challengeId: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CelebrationLandingFragmentArgs) return false

    other as CelebrationLandingFragmentArgs

    if (challengeId != other.challengeId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = challengeId.hashCode()
    return result
  }

  override fun toString(): String {
    return "CelebrationLandingFragmentArgs(challengeId=$challengeId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CelebrationLandingFragmentArgs {
      val __challengeId : String?
      if (NavArgsHelper.ensureClassLoader(bundle, "bundle", CelebrationLandingFragmentArgs::class.java, "challengeId")) {
        __challengeId = bundle.getString("challengeId")
        // A key that holds null is rejected too, since challengeId is non-null. So is a non-String
        // value, which Bundle.getString returns as null.
        if (__challengeId == null) {
          throw IllegalArgumentException("Argument \"challengeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"challengeId\" is missing and does not have an android:defaultValue")
      }
      return CelebrationLandingFragmentArgs(__challengeId)
    }
  }
}
