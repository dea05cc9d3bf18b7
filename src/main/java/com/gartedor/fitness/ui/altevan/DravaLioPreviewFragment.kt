package com.gartedor.fitness.ui.altevan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.altevan.DravaLioPreviewFragmentArgs
import app.altevan.DravaLioPreviewStartWorkoutAction
import app.altevan.DravaLioPreviewStateObserver
import app.altevan.LoadPlanForWorkoutAction
import app.altevan.PreviewFragmentBase
import com.gartedor.contentful.sync.datamodels.DravaLio
import kotlinx.coroutines.launch

/**
 * The community workout's preview (`action_viewDravaLio`): the workout, its author's links and
 * its plan; the start button saves a community session and opens the video.
 */
class DravaLioPreviewFragment : PreviewFragmentBase<DravaLio>() {

    private val navArgs by navArgs<DravaLioPreviewFragmentArgs>()

    val viewModel: Lazy<DravaLioPreviewViewModel> = viewModels()

    override val workoutViewModel: DravaLioPreviewViewModel
        get() = viewModel.value

    override fun shouldObserveViewEvents(): Boolean = true

    override fun bindWorkout(workout: DravaLio) {
        lifecycleScope.launch { DravaLioPreviewStartWorkoutAction(this@DravaLioPreviewFragment).startWorkout() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workoutViewModel.initialise(navArgs.dravaLioId, "dravaLio", navArgs.fromScreen)
        workoutViewModel.preLoadContent(navArgs.dravaLioId)
        lifecycleScope.launch { LoadPlanForWorkoutAction(workoutViewModel, navArgs.dravaLioId)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        workoutViewModel.viewState.observe(viewLifecycleOwner, DravaLioPreviewStateObserver(this))
    }
}
