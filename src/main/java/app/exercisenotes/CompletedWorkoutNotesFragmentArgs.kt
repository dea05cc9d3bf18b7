/*
 * Reads the required, non-null string argument sessionId from a navigation Bundle into a typed
 * NavArgs value.
 */
package app.exercisenotes

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompletedWorkoutNotesFragmentArgs(val sessionId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompletedWorkoutNotesFragmentArgs {
      bundle.classLoader = CompletedWorkoutNotesFragmentArgs::class.java.classLoader
      // A missing key and a key holding null both throw IllegalArgumentException, each with its
      // own message.
      return if (bundle.containsKey("sessionId")) {
        val sessionId: String? = bundle.getString("sessionId")
        if (sessionId == null) {
          throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
        }
        CompletedWorkoutNotesFragmentArgs(sessionId)
      } else throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
    }
  }
}
