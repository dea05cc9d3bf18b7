/*
 * Holds the navigation arguments for the plan preview screen and rebuilds them from a Bundle:
 * planId must be present and non-null, while fromScreen falls back to "deeplink" when its key is
 * absent.
 */
package app.plan.preview

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PlanPreviewFragmentArgs(
  public val planId: String,
  public val fromScreen: String = "deeplink"
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlanPreviewFragmentArgs {
      bundle.setClassLoader(PlanPreviewFragmentArgs::class.java.classLoader)
      val __planId : String?
      if (bundle.containsKey("planId")) {
        __planId = bundle.getString("planId")
        if (__planId == null) {
          throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
      }
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key gets the same default as the constructor, but a key that is present with a
        // null value still throws above.
        __fromScreen = "deeplink"
      }
      return PlanPreviewFragmentArgs(__planId, __fromScreen)
    }
  }
}
