/*
 * Holds the navigation arguments for the follow-along preview screen and rebuilds them from a
 * Bundle. workoutId and collectionName are required, and a missing key or a null value throws
 * IllegalArgumentException. fromScreen defaults to an empty string only when its key is absent.
 */
package app.teldavo

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FollowAlongPreviewFragmentArgs(
  public val workoutId: String,
  public val collectionName: String,
  public val fromScreen: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FollowAlongPreviewFragmentArgs {
      // Set before any read so the Bundle unparcels with this class's loader.
      bundle.setClassLoader(FollowAlongPreviewFragmentArgs::class.java.classLoader)
      val __workoutId : String?
      if (bundle.containsKey("workoutId")) {
        __workoutId = bundle.getString("workoutId")
        if (__workoutId == null) {
          throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
      }
      // Checked after workoutId, so a Bundle that lacks both keys reports workoutId first.
      val __collectionName : String?
      if (bundle.containsKey("collectionName")) {
        __collectionName = bundle.getString("collectionName")
        if (__collectionName == null) {
          throw IllegalArgumentException("Argument \"collectionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"collectionName\" is missing and does not have an android:defaultValue")
      }
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Matches the constructor default; a key that is present with a null value is rejected
        // rather than defaulted.
        __fromScreen = ""
      }
      return FollowAlongPreviewFragmentArgs(__workoutId, __collectionName, __fromScreen)
    }
  }
}
