package followalong

import app.topLift.listeners.UserVmArgs
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment

/**
 * Gives the arguments the view model factory builds the intro's view model from: the workout, the
 * session to resume and the plan of the screen's arguments. kind 0 is the intro screen, the only
 * one built here.
 */
class IntroViewModelCreator(
    private val fragment: FollowAlongIntroFragment,
    private val kind: Int,
) : () -> UserVmArgs {

    override fun invoke(): UserVmArgs {
        val args = fragment.followAlongViewModel
        return UserVmArgs.FollowAlongWorkoutArgs(
            fragment.userViewModel,
            args.workout,
            args.resumeSessionId,
            args.planId,
            fragment.workoutDayLoader,
            null,
        )
    }
}
