/*
 * Packs three single-argument change callbacks, chosen by the kind number. Kind 0 stores a trimmed
 * password on the sign-up view model and revalidates the form. Kind 1 rebuilds a weight set row's
 * target from its inputs. Any other kind saves the marketing toggle in settings and commits it.
 */
package app.ui.listeners2

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView
import com.gartedor.fitness.ui.perform.viewModel.RepsInputHelper
import com.gartedor.fitness.ui.settings.SettingsFragmentNew

class SwitchCallbackFunction(private val kind: Int, private val target: Any) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = (target as CreateAccountActivity).viewModel
                viewModel.password = (p1 as String).trim()
                viewModel.validateForm()
            }

            1 -> {
                val row = target as ExerciseSetTargetsEditorView.WeightSetRow
                // Rows without a target ignore the change. Otherwise reps and weight are both
                // re-read from the row's current input text.
                if (row.hasTarget) {
                    row.onTargetChanged(
                        ExerciseSetTargetsEditorView.StepSetTarget(
                            RepsInputHelper.repsFrom(row.repsInput.text),
                            row.weightFormatter.parseWeight(row.weightInput.text.toString())
                        )
                    )
                }
            }

            else -> {
                val fragment = target as SettingsFragmentNew
                fragment.viewModel.marketingSetting.update(p1 as Boolean)
                fragment.viewModel.commitChanges()
            }
        }
    }
}
