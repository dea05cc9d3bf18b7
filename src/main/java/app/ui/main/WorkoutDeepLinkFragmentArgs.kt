/*
 * Holds the single required workoutId navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is missing or holds null.
 */
package app.ui.main

import android.os.Bundle
import androidx.navigation.NavArgs

public data class WorkoutDeepLinkFragmentArgs(
  public val workoutId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WorkoutDeepLinkFragmentArgs {
      bundle.setClassLoader(WorkoutDeepLinkFragmentArgs::class.java.classLoader)
      val __workoutId : String?
      if (bundle.containsKey("workoutId")) {
        __workoutId = bundle.getString("workoutId")
        if (__workoutId == null) {
          throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
      }
      return WorkoutDeepLinkFragmentArgs(__workoutId)
    }
  }
}
