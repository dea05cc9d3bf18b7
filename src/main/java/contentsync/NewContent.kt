package contentsync

import app.contentsync.Workout2
import java.net.URL

/**
 * Content with a thumbnail that counts as new until its newUntil date.
 */
interface NewContent : Workout2 {
    val imageUrl: URL

    override val isNew: Boolean
        get() = Workout2.NewWorkoutCheck.isNewWorkout(this)
}
