/*
 * Dispatches five callbacks through one function object, choosing by kind and casting target to
 * the object that branch needs. Kind 0 scrolls the exercise picker to its selection. Kind 1
 * records a duration click and navigates to the explore results. Kinds 2 and 3 forward
 * timer-status and dates-to-show changes to static handlers. Any other kind starts a workout-mode
 * coroutine in the TrainViewModel's scope.
 */
package app.exercisepicker

import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment
import com.gartedor.fitness.ui.perform.CountdownTimerLiveData
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment
import com.gartedor.fitness.ui.progress.ProgressViewModel
import com.gartedor.train.viewmodels.TrainViewModel
import explore.ExploreWorkoutFragment
import app.di.ActionViewExploreWorkoutResult
import app.train.actions.OnWorkoutModeChangeCoroutine
import workout.WorkoutType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ExploreCallbackFunction(
    private val kind: Int,
    private val target: Any,
    ) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ExercisePickerFragment
                fragment.scrollToSelectedExercise()
                return Unit
            }
            1 -> {
                val fragment = target as ExploreWorkoutFragment
                val duration = p0 as Int
                // The filter returned by tracking the click becomes the navigation argument, with
                // an empty string as the second argument.
                val filter = fragment.viewModel.trackDurationClick(duration)
                fragment.findNavController().navigate(
                    ActionViewExploreWorkoutResult(
                        filter, ""
                    )
                )
                return Unit
            }
            2 -> {
                return PerformWorkoutFragment.onTimerStatusChanged(
                    target as PerformWorkoutFragment,
                    p0 as CountdownTimerLiveData.TimerStatus
                )
            }
            3 -> {
                return ProgressHomeLegacyFragment.onDatesToShowChanged(
                    target as ProgressHomeLegacyFragment,
                    p0 as ProgressViewModel.DatesToShow
                )
            }
            else -> {
                val callback = target as TrainViewModel
                val data = p0 as WorkoutType
                // The launch is tied to viewModelScope, so the coroutine is cancelled when the
                // view model is cleared.
                callback.viewModelScope.launch(block = OnWorkoutModeChangeCoroutine(data, callback))
                return Unit
            }
        }
    }
}
