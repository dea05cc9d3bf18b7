/*
 * Navigation action for the edit-exercise destination, which packs both nullable arguments into a
 * Bundle under the keys "exerciseId" and "defaultName".
 */
package app.exercisepicker

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

data class ActionEditExercise(val exerciseId: String?, val defaultName: String?) :
    NavDirections {
    override val actionId: Int get() = R.id.action_edit_exercise
    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle.
            val result = Bundle()
            result.putString("exerciseId", this.exerciseId)
            result.putString("defaultName", this.defaultName)
            return result
        }
}
