package app.followalong

import android.app.Activity
import com.gartedor.fitness.ui.custom.edit.CustomWorkoutState

/**
 * Observer body for the workout editor's day state: the editor screen [target] closes once its
 * saved workout has been deleted. [kind] 1 is the editor activity.
 */
class DayChangeHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (kind == 1 && state == CustomWorkoutState.Status.Deleted) {
            (target as Activity).finish()
        }
    }
}
