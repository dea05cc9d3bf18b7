package com.gartedor.fitness.ui.drataVio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel
import com.gartedor.fitness.ui.drataVio.viewmodel.DrataVioWorkoutPreviewViewModel
import contentsync.Workout
import app.teldavo.PelvoFenArgs
import app.teldavo.HiltDrataVioFragmentBase
import app.teldavo.StartWorkoutCoroutine
import pelvofen.LoadPlanForWorkoutAction
import pelvofen.LoadWorkoutExercisesAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PelvoFenFragment : HiltDrataVioFragmentBase<Workout>() {

    private val navArgs by navArgs<PelvoFenArgs>()

    val viewModel: DrataVioWorkoutPreviewViewModel by viewModels()

    override val workoutViewModel: WorkoutPreviewViewModel
        get() = viewModel

    override val shouldObserveViewEvents: Boolean
        get() = true

    override fun bindWorkout(workout: Workout) {
        // Cancelled when the fragment is destroyed.
        lifecycleScope.launch { this@PelvoFenFragment.StartWorkoutCoroutine() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val workoutId = navArgs.workoutId
        val collectionName = navArgs.collectionName
        val fromScreen = navArgs.fromScreen
        // Runs in the view model's scope off the main thread, so recreation does not cancel it,
        // though each onCreate launches it again.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            pelvofen.LoadWorkoutExercisesAction(workoutId, collectionName, fromScreen)
        }

        // Set before the plan load is launched.
        viewModel.contentId = navArgs.workoutId
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            pelvofen.LoadPlanForWorkoutAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // back-stacked fragment never binds into a dead view.
        viewModel.viewState.observe(viewLifecycleOwner, ::bindViewState)
    }
}
