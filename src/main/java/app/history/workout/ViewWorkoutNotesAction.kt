/*
 * Navigation action to the workout notes screen; each read of arguments returns a new Bundle with
 * the session id stored under "sessionId".
 */
package app.history.workout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.fitness.R

data class ViewWorkoutNotesAction(
    val sessionId: String
) : NavDirections {
    override val actionId: Int = R.id.actionViewWorkoutNotes

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("sessionId", this.sessionId)
            return result
        }

    override fun toString(): String = "ActionViewWorkoutNotes(sessionId=$sessionId)"
}
