/*
 * Reacts to seek-position events from the fragment's view model. A non-negative position seeks the
 * fragment's player to it, while a negative one navigates to the intro screen. Content is read
 * through getContentIfNotHandled, and a null result does nothing.
 */
package app.followalong.nav

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment
import formatting.Event

/**
 * [PlaybackPositionObserver] is used in [PerformFollowAlongWorkoutFragment] to observe seek position events of its view model.
 * A negative position navigates to the intro screen instead.
 */
class PlaybackPositionObserver(private val fragment: PerformFollowAlongWorkoutFragment) : Observer<Event<Long>> {
    override fun onChanged(event: Event<Long>) {
        event.getContentIfNotHandled()?.let { timeMs ->
            if (timeMs.toInt() >= 0) {
                fragment.player.seekTo(timeMs.toInt(), false)
            } else {
                // Resume-from-home runs use ActionShowIntroResume with true as the fourth
                // argument, and other runs use ActionShowIntro with false. Both pass the workout,
                // plan id, session uuid and null.
                if (fragment.args.isResumeFromHome) {
                    fragment.findNavController().navigate(
                            ActionShowIntroResume(
                                    fragment.viewModel.workout,
                                    fragment.args.planId,
                                    fragment.viewModel.workoutSession.uuid,
                                    true,
                                    null))
                } else {
                    fragment.findNavController().navigate(
                            ActionShowIntro(
                                    fragment.viewModel.workout,
                                    fragment.args.planId,
                                    fragment.viewModel.workoutSession.uuid,
                                    false,
                                    null))
                }
            }
        }
    }
}
