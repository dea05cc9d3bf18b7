/*
 * Acts as a factory lambda whose behaviour is chosen by kind. Kind 0 builds content arguments from
 * a ViewCompletedWorkoutFragment's user view model and content repository. Any other value runs
 * the beta programme use case, switches the state to EnableContentState and returns Unit.
 */
package app.history.workout

import androidx.fragment.app.Fragment
import app.hilt.EnableContentState
import app.topLift.listeners.UserVmArgs
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment
import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeFragment
import com.gartedor.fitness.ui.settings.betaProgramme.updateState

class ViewModelInitializer(val owner: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (owner as ViewCompletedWorkoutFragment).let {
                UserVmArgs.ContentArgs(it.userViewModel, it.contentRepo)
            }
            else -> (owner as BetaProgrammeFragment).viewModel.run {
                betaProgrammeUseCase.execute()
                updateState(EnableContentState())
                Unit
            }
        }
    }
}
