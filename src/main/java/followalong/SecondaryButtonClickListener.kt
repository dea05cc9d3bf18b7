package followalong

import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.ActionPerformFollowAlongWorkout
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment

/**
 * The intro's second button: leaves the intro video for the perform screen with the workout, the
 * plan and the session of the screen's arguments. kind 0 is the intro screen.
 */
class SecondaryButtonClickListener(
    private val kind: Int,
    private val fragment: FollowAlongIntroFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val args = fragment.followAlongViewModel
        fragment.explanationPlayer.pause()
        fragment.findNavController().navigate(
            ActionPerformFollowAlongWorkout(
                args.workout,
                args.planId,
                args.resumeSessionId,
                args.isResumeFromHome,
                args.fromScreen,
            )
        )
    }
}
