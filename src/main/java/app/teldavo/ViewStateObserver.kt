/*
 * Connects LiveData updates to the follow-along preview screen. ViewStateObserver renders the
 * exercise list from a Content state into the fragment's binding. SwitchCheckedObserver copies a
 * nullable Boolean into a switch.
 */
package app.teldavo

import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.SwitchBinding
import app.contentsync.FollowAlongPreview
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewBinder
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.followAlong.FollowAlongPreviewFragment

internal class ViewStateObserver(
    private val fragment: FollowAlongPreviewFragment
) : Observer<WorkoutPreviewViewState> {

    override fun onChanged(state: WorkoutPreviewViewState) {
        // Initial does nothing and Loading pops the screen with navigateUp. Content casts its
        // workout to FollowAlongPreview, which throws ClassCastException for any other workout
        // type.
        when (state) {
            is WorkoutPreviewViewState.Initial -> Unit
            is WorkoutPreviewViewState.Loading ->
                fragment.findNavController().navigateUp()
            is WorkoutPreviewViewState.Content<*> -> (state.workout as FollowAlongPreview).apply {
                // checkNotNull throws IllegalStateException if the binding is already gone. When
                // there are no exercises, the subtitle and list keep whatever visibility they had.
                checkNotNull(fragment.binding).apply {
                    if (exercises.isNotEmpty()) {
                        subtitleView.visibility = VISIBLE
                        exerciseList.visibility = VISIBLE
                        WorkoutPreviewBinder.populateSteps(
                            container = exerciseList,
                            steps = exercises.mapTo(ArrayList()) { exercise ->
                                val name = exercise.name
                                // Durations are rounded half up to a multiple of ten seconds: 47
                                // becomes 56 and then 50, 45 becomes 54 and then 50, and 43 stays
                                // 43 and then becomes 40.
                                val duration = "${
                                    fragment.resources.getString(
                                        R.string.workout_exercise_duration_format,
                                        ((exercise.durationInSeconds)
                                            .let { if (it % 10 >= 5) it + 9 else it } / 10) * 10
                                    ) ?: "-"
                                }"
                                // Every exercise is built as a single Exercise-type step with
                                // group index 0 and an empty second label.
                                WorkoutPreviewBinder.ExerciseStepInfo(
                                    step = WorkoutPreviewBinder.ExerciseInfo(
                                        name = name,
                                        label1 = duration,
                                        label2 = "",
                                        imageUrl = exercise.imageUrl
                                    ),
                                    groupType = ExerciseGroupType.Exercise,
                                    groupIndex = 0,
                                    imageUrl = exercise.imageUrl,
                                    false
                                )
                            },
                            listener = null
                        )
                    }
                }
            }
        }
    }

}

internal class SwitchCheckedObserver(
    private val binding: SwitchBinding
) : Observer<Boolean?> {

    /**
     * Null is ignored, so the switch keeps its current state until a value arrives.
     */
    override fun onChanged(checked: Boolean?) {
        // Update the switch without notifying its listener
        if (checked != null) {
            binding.toggle.setCheckedSilent(checked)
        }
    }

}
