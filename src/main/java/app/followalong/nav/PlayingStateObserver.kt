package app.followalong.nav

import android.view.View
import androidx.lifecycle.Observer
import app.binding.FollowAlongBinding
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment

/**
 * [PlayingStateObserver] is used in [PerformFollowAlongWorkoutFragment]; once the observed flag is true it starts the
 * player and shows the current step
 */
class PlayingStateObserver(private val fragment: PerformFollowAlongWorkoutFragment, private val binding: FollowAlongBinding) : Observer<Boolean?> {
    override fun onChanged(isPlaying: Boolean?) {
        // Null and false both do nothing, so this observer never pauses the player.
        if (isPlaying == true) {
            fragment.player.start()
            // The player starts even without a current step, but the views switch only when a step
            // is already set.
            fragment.viewModel.currentStepData.value?.let {
                binding.introView.visibility = View.GONE
                binding.playingView.visibility = View.VISIBLE
                binding.timer.visibility = View.GONE

                fragment.showStepSummary(it, true)
            }
        }
    }
}
