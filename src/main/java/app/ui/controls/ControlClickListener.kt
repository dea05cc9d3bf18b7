package app.ui.controls

import android.view.View
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment

/**
 * Close button of a follow-along video screen: pauses and asks whether to abandon the workout.
 */
class ControlClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as FollowAlongPerformFragment).showConfirmDialog()
    }
}
