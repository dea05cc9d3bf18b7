/*
 * Rebuilds GS66ProgressFragment arguments from a Bundle, such as the one the navigation actions
 * here produce, reading each optional string under its own key.
 */
package progress.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class GS66ProgressFragmentArgs(
  public val fromScreen: String? = null,
  public val challengeId: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GS66ProgressFragmentArgs {
      // The class loader is set before any read, so values unparceled from the bundle resolve
      // against this class's loader.
      bundle.classLoader = GS66ProgressFragmentArgs::class.java.classLoader
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
      } else {
        __fromScreen = null
      }
      val __challengeId : String?
      if (bundle.containsKey("challengeId")) {
        __challengeId = bundle.getString("challengeId")
      } else {
        __challengeId = null
      }
      return GS66ProgressFragmentArgs(__fromScreen, __challengeId)
    }
  }
}
