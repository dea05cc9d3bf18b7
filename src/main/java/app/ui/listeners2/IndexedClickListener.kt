package app.ui.listeners2

import android.view.View
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment
import com.gartedor.fitness.ui.explanation.ExplanationPlayer

/**
 * Play/pause button of a follow-along video screen: toggles playback, hides the controls while
 * playing and shows them for two seconds when paused. index is the caller's slot for this action.
 */
class IndexedClickListener(val index: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as FollowAlongPerformFragment
        ExplanationPlayer.show(fragment.player)
        if (fragment.player.isPlaying) {
            fragment.disposables.hide()
        } else {
            fragment.disposables.show(2000L)
        }
    }
}
