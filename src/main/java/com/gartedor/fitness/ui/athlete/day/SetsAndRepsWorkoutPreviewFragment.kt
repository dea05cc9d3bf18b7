/*
 * Shows a preview of an athlete's sets-and-reps training day and lets the user open exercise
 * explanations or start the workout. In onCreate the view model is initialised and preloads
 * content for the workout id taken from the navigation arguments. Once the view exists, its view
 * state is passed to a FragmentStateObserver. createExerciseList turns exercise groups into step
 * rows and attaches a click listener. A click records analytics only when both the content state
 * and the plan preview state are present, then opens an explanation playlist at the clicked index.
 */
package com.gartedor.fitness.ui.athlete.day

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragments.HiltFragment
import app.fragments.SetsAndRepsWorkoutPreviewFragmentArgs
import app.fragments.startWorkout
import app.goal.Gender
import app.ui.main.UserViewModel
import app.remotedb.FragmentStateObserver
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseGroup
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewBinder.StepClickListener
import com.gartedor.fitness.ui.athlete.day.viewmodel.SetsAndRepsWorkoutPreviewViewModel
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import kotlinx.coroutines.launch

class SetsAndRepsWorkoutPreviewFragment : HiltFragment<StoreTrainingPlanDay>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val navArgs: SetsAndRepsWorkoutPreviewFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so the instance is kept across configuration changes and is exposed
     * to the base class through workoutViewModel.
     */
    private val viewModel: SetsAndRepsWorkoutPreviewViewModel by viewModels()

    override fun shouldObserveViewEvents() = true

    fun createExerciseList(
        container: ConstraintLayout,
        workout: StoreTrainingPlanDay,
        exerciseGroups: List<StoreExerciseGroup>,
        preferredUserGender: Gender
    ) {
        val stepClickListener = object : StepClickListener {
            override fun onItemClick(index: Int) {
                lifecycleScope.launch {
                    // This local name shadows the property but refers to the same instance, since
                    // workoutViewModel returns it.
                    val viewModel = workoutViewModel

                    // Only tracked once the preview content and the plan are both available
                    val contentState = viewModel.currentViewState as? WorkoutPreviewViewState.Content<*>
                    // Analytics are skipped unless the current state is Content and
                    // planPreviewState already holds a value, so an early click still navigates
                    // but records nothing.
                    if (contentState != null) {
                        viewModel.planPreviewState.value?.let { planPreviewState ->
                            contentState.workout.let { previewWorkout ->
                                viewModel.analytics.trackAthleteWorkout(
                                    previewWorkout.author?.name.orEmpty(), planPreviewState.name, previewWorkout.name
                                )
                            }
                        }
                    }

                    // Plan name is left empty and the plan id falls back to an empty value when
                    // the navigation argument is null.
                    val meta = ExplanationPlaylist.AnalyticsMeta(
                        analyticEventName = "View Athlete Workout",
                        analyticPlanId = navArgs.planId ?: "",
                        analyticPlanName = "",
                        analyticAuthorName = workout.author?.name.orEmpty(),
                        analyticDayName = workout.name,
                        analyticFree = false,
                        analyticDayId = workout.id,
                        analyticWorkoutTypeName = workoutViewModel.useCase.getContentType(workout.id)?.name,
                    )
                    // Gender here comes from the activity-scoped UserViewModel rather than the
                    // preferredUserGender parameter. If buildExplanations returns null, the click
                    // does nothing.
                    ExerciseExplanation.buildExplanations(
                        exerciseGroups,
                        activityViewModels<UserViewModel>().value.userSettingRepository.preferredGender(),
                        resources
                    )?.let { explanations ->
                        findNavController().navigate(
                            SetsAndRepsWorkoutPreviewFragmentDirections.actionShowExplanations(
                                ExplanationPlaylist(workout.name, true, explanations, meta), index
                            )
                        )
                    }
                }
            }

        }

        // preferredUserGender decides whether the maleMedia or femaleMedia selector supplies each
        // row's media, and SetsRepsExerciseInfo builds every row's info object.
        container.populateSteps(
            WorkoutPreviewBinder.buildExercises(container.resources,
                preferredUserGender,
                exerciseGroups,
                { it.maleMedia },
                { it.femaleMedia },
                ::SetsRepsExerciseInfo),
            stepClickListener)
    }

    override val workoutViewModel: SetsAndRepsWorkoutPreviewViewModel get() = viewModel

    override fun bindWorkout(workout: StoreTrainingPlanDay) {
        // The workout argument is unused, so binding always starts the workout that the view model
        // already holds.
        lifecycleScope.launch {
            startWorkout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls use the same workoutId from the navigation arguments, so preloading targets
        // the workout that was just initialised.
        workoutViewModel.initialise(navArgs.workoutId, "athleteWorkout", navArgs.entryPoint)
        workoutViewModel.preLoadContent(navArgs.workoutId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the fragment itself may still be alive.
        workoutViewModel.viewState.observe(viewLifecycleOwner, FragmentStateObserver(1, this))
    }
}
