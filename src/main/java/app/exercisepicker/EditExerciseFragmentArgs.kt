/*
 * Carries the exercise editor's navigation arguments. fromBundle reads exerciseId and defaultName
 * from a Bundle into the data class, and id and name expose them to callers.
 */
package app.exercisepicker

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

data class EditExerciseFragmentArgs(
    val exerciseId: String?,
    val defaultName: String?
) : NavArgs {
    /** The exercise to edit; null for a new exercise. */
    val id: String? get() = exerciseId

    /** The name a new exercise starts with. */
    val name: String? get() = defaultName

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditExerciseFragmentArgs {
            // NavArgsHelper checks that exerciseId is present. A missing key throws, because no
            // default value exists.
            if (!NavArgsHelper.containsArgument(bundle, "bundle", EditExerciseFragmentArgs::class.java, "exerciseId")) {
                throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
            }
            val exerciseId = bundle.getString("exerciseId")
            // Both keys must be present, but a key whose value is null still passes and yields a
            // null property.
            if (!bundle.containsKey("defaultName")) {
                throw IllegalArgumentException("Required argument \"defaultName\" is missing and does not have an android:defaultValue")
            }
            return EditExerciseFragmentArgs(exerciseId, bundle.getString("defaultName"))
        }
    }
}
