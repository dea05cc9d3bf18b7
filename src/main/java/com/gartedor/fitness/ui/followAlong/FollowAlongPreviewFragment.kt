/*
 * Previews a follow-along workout. onCreate reads the workout id, collection name and source
 * screen from the navigation arguments. It then launches LoadWorkoutExercisesAction and
 * LoadPlanForWorkoutAction on the view model's scope, using the default dispatcher. onViewCreated
 * feeds view state to a ViewStateObserver, and bindWorkout starts a StartWorkoutCoroutine in the
 * fragment's lifecycle scope.
 */
package com.gartedor.fitness.ui.followAlong

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel
import com.gartedor.fitness.ui.followAlong.viewmodel.FollowAlongWorkoutPreviewViewModel
import app.contentsync.FollowAlongPreview as Workout
import app.teldavo.FollowAlongPreviewFragmentArgs as FollowAlongPreviewArgs
import app.teldavo.HiltFollowAlongFragmentBase
import app.teldavo.StartWorkoutCoroutine
import followalongpreview.LoadPlanForWorkoutAction
import followalongpreview.LoadWorkoutExercisesAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowAlongPreviewFragment : HiltFollowAlongFragmentBase<Workout>() {

    private val navArgs by navArgs<FollowAlongPreviewArgs>()

    val viewModel: FollowAlongWorkoutPreviewViewModel by viewModels()

    /**
     * Hands the base class the same viewModel instance, typed as WorkoutPreviewViewModel.
     */
    override val workoutViewModel: WorkoutPreviewViewModel<Workout>
        get() = viewModel

    override fun shouldObserveViewEvents(): Boolean = true

    override fun bindWorkout(workout: Workout) {
        lifecycleScope.launch { StartWorkoutCoroutine(this@FollowAlongPreviewFragment).start() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val workoutId = navArgs.workoutId
        val collectionName = navArgs.collectionName
        val fromScreen = navArgs.fromScreen
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared, not
        // when the fragment is destroyed; Dispatchers.Default keeps it off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            followalongpreview.LoadWorkoutExercisesAction(viewModel, workoutId, collectionName, fromScreen)()
        }

        // contentId is set before the plan action is launched because that action receives only
        // the view model, while the exercises action gets the id directly.
        viewModel.contentId = navArgs.workoutId
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            followalongpreview.LoadPlanForWorkoutAction(viewModel)()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner, app.teldavo.ViewStateObserver(this))
    }
}
