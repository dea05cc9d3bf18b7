/*
 * Reads the explanation screen's navigation arguments out of a Bundle and rebuilds them as a data
 * class. Playlist and index are required and cause an IllegalArgumentException when absent;
 * fromScreen is optional.
 */
package explanation.ui.exercise

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import java.io.Serializable

data class ExerciseExplanationFragmentArgs(
  val playlist: ExplanationPlaylist,
  val index: Int,
  val fromScreen: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExerciseExplanationFragmentArgs {
      // Set before reading so the parcelable playlist is unpacked with this class's loader.
      bundle.classLoader = ExerciseExplanationFragmentArgs::class.java.classLoader
      val __playlist : ExplanationPlaylist?
      if (bundle.containsKey("playlist")) {
        // Both type checks are on constants, so the unsupported branch is only reached if the
        // playlist type implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(ExplanationPlaylist::class.java) ||
            Serializable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
          __playlist = bundle.get("playlist") as ExplanationPlaylist?
        } else {
          throw UnsupportedOperationException(ExplanationPlaylist::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected the same way as a missing key.
        if (__playlist == null) {
          throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
      }
      if (!bundle.containsKey("index")) {
        throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
      }
      // The containsKey check is needed because getInt returns 0 for a missing key, which would
      // silently pick the first item.
      val _index : Int = bundle.getInt("index")
      val _fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        _fromScreen = bundle.getString("fromScreen")
      } else {
        // When the key is absent the result is the four-character text "null", not a null
        // reference, so callers comparing against null will not match.
        _fromScreen = "null"
      }
      return ExerciseExplanationFragmentArgs(__playlist, _index, _fromScreen)
    }
  }
}
