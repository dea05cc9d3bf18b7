/*
 * Runs one of three fragment actions chosen by an integer code and returns the result, so it can
 * be passed wherever a no-argument function is expected. Code 1 builds and returns a view-model
 * factory. Code 0 and every other code run a side effect and return Unit.
 */
package resetpassword

import androidx.fragment.app.Fragment
import betaprogramme.BetaProgrammeStateUpdate
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment
import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeFragment
import com.gartedor.fitness.ui.settings.betaProgramme.updateState
import exercisepicker.EditExerciseViewModel

class DispatchAction(
    private val fragment: Fragment,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        // The fragment must be of the type each branch casts to, otherwise the cast throws
        // ClassCastException.
        return when (action) {
            0 -> {
                (fragment as ResetPasswordFragment).resetPressed()
                Unit
            }
            1 -> {
                val editFragment = fragment as EditExerciseFragment
                EditExerciseViewModel.Factory(
                    editFragment.userViewModel,
                    editFragment.customExerciseRepository,
                    editFragment.updater
                )
            }
            else -> {
                val viewModel = (fragment as BetaProgrammeFragment).viewModel
                updateState(viewModel, BetaProgrammeStateUpdate())
                Unit
            }
        }
    }
}
