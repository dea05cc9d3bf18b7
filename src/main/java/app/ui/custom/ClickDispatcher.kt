/*
 * Routes a click by action: 0 skips on an explanation-style screen, 1 hides the replay control and
 * replays the explanation video, and any other value pauses the personal-trainer video.
 */
package app.ui.custom

import android.view.View
import androidx.fragment.app.Fragment as r_2
import com.gartedor.fitness.ui.explanation.ExplanationVideoFragment
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment

/**
 * Click listener shared by several screens; [action] selects what a click does.
 */
class ClickDispatcher(private val fragment: r_2, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // The cast throws ClassCastException if fragment is not the type its action expects.
            0 -> (fragment as BaseExplanationFragment).onSkipClicked()
            1 -> {
                val explanationFragment = fragment as ExplanationVideoFragment
                explanationFragment.setReplayVisible(false)
                explanationFragment.player.replay()
            }
            else -> (fragment as PersonalTrainerVideoFragment).player.pauseVideo()
        }
    }
}
