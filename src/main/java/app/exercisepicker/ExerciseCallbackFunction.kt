/*
 * Packs four callbacks into one function object: kind picks the branch, and target is cast to the
 * object that branch acts on. Kind 0 rebuilds the exercise picker's sections and scrolls to the
 * selection. Kind 1 tracks an explore category click and navigates to the results. Kind 2 forwards
 * a time change to PerformWorkoutFragment. Any other kind sets the rest timer's seconds. Each cast
 * assumes that kind and target match.
 */
package app.exercisepicker

import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import com.gartedor.train.viewmodels.TrainViewModel
import explore.ExploreWorkoutFragment
import app.explore.adapter.CategoryData
import app.binding.HomeScreenBinding
import app.di.ActionViewExploreWorkoutResult
import core.utils.toMinutesAndSeconds
import train.resttimer.RestTimerConfigState
import train.resttimer.copy
import com.gartedor.fitness.common.model.CustomExerciseSummary
import java.util.concurrent.TimeUnit

internal class ExerciseCallbackFunction(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ExercisePickerFragment
                // This is an unchecked cast, so the list's element type is not verified at
                // runtime.
                fragment.rebuildSections(p0 as List<CustomExerciseSummary>)
                fragment.scrollToSelectedExercise()
                return Unit
            }
            1 -> {
                val fragment = target as ExploreWorkoutFragment
                val data = p0 as CategoryData
                val filter = fragment.viewModel.trackTypeClick(
                    fragment.getString(data.title),
                    data.slug
                )
                fragment.findNavController().navigate(
                    ActionViewExploreWorkoutResult(
                        filter, ""
                    )
                )
                return Unit
            }
            2 -> {
                return PerformWorkoutFragment.onTimeChanged(
                    target as HomeScreenBinding,
                    p0 as Long
                )
            }
            else -> {
                val callback = target as TrainViewModel
                val value = p0 as Int
                // Keeps the current minutes and replaces the seconds with the picked value. For
                // example, a 3:20 duration and a value of 45 give 180000 + 45000 = 225000 ms.
                val (minutes, _) = (callback.restTimerState.value as RestTimerConfigState).durationMillis.toMinutesAndSeconds()
                val t = TimeUnit.SECONDS.toMillis(value.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())
                callback.restTimerState.value = callback.restTimerState.value.copy(durationMillis = t)
                return Unit
            }
        }
    }
}
