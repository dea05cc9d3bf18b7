package dratavio

import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.ActionPerformDrataVioWorkout
import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment

/**
 * The intro's second button: leaves the intro video for the perform screen with the workout, the
 * plan and the session of the screen's arguments. kind 0 is the intro screen.
 */
class SecondaryButtonClickListener(
    private val kind: Int,
    private val fragment: DrataVioIntroFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val args = fragment.drataVioViewModel
        fragment.explanationPlayer.pause()
        fragment.findNavController().navigate(
            ActionPerformDrataVioWorkout(
                args.workout,
                args.planId,
                args.resumeSessionId,
                args.isResumeFromHome,
                args.fromScreen,
            )
        )
    }
}
