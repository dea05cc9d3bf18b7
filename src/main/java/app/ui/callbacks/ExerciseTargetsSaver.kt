/*
 * Callback switched by kind. Kind 0 reads a weight set row's reps and weight fields and, when the
 * row has a target, reports them as a StepSetTarget. Any other kind receives a loaded
 * SavedCustomDay. A null value navigates up. Otherwise the toolbar shows the plan's name and, when
 * actualDay exists, the plan adapter shows that single day with the user's gender and a
 * DayActionListener.
 */
package app.ui.callbacks

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView
import com.gartedor.fitness.ui.custom.workut.ViewCustomWorkoutFragment
import com.gartedor.fitness.ui.perform.viewModel.RepsInputHelper
import app.customworkout.DayActionListener

// Kind 0 reports reps and weight from a set row; any other kind shows a loaded custom day
class ExerciseTargetsSaver(
    val kind: Int,
    val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val editor = target as ExerciseSetTargetsEditorView.WeightSetRow
                // Rows without a target ignore edits, so no target-changed event is sent.
                if (editor.hasTarget) {
                    val reps = RepsInputHelper.repsFrom(editor.repsInput.text)
                    val inputString = editor.weightInput.text.toString()
                    val weight = editor.weightFormatter.parseWeight(inputString)
                    val setTarget = ExerciseSetTargetsEditorView.StepSetTarget(reps, weight)
                    editor.onTargetChanged(setTarget)
                }
            }
            else -> {
                val fragment = target as ViewCustomWorkoutFragment
                val customPlan = value as SavedCustomDay?
                if (customPlan != null) {
                    val binding = fragment.binding
                    // binding is dereferenced with !!, so this branch expects the fragment's view
                    // to exist when the value arrives.
                    binding!!.includedLayout.toolbar.setTitle(customPlan.name)
                    val day = customPlan.actualDay
                    if (day != null) {
                        val preferences = fragment.userViewModel.userSettingRepository.getUserGender()
                        val planAdapter = fragment.planAdapter
                        planAdapter.gender = preferences
                        planAdapter.setDays(listOf(day))
                        // The listener is set after setDays and captures this customPlan.
                        planAdapter.listener = DayActionListener(fragment, customPlan)
                    }
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }
    }
}
