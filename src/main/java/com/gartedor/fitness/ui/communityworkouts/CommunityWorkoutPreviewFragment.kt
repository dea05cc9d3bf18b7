/*
 * Shows the preview of one community workout named by the navigation arguments. onCreate runs once
 * per fragment instance: it hands the id, the content type "dravaLio" and the source screen to the
 * view model, preloads content and launches plan loading. onViewCreated passes view state to a
 * state observer bound to this fragment, and bindWorkout launches the start action.
 */
package com.gartedor.fitness.ui.communityworkouts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.communityworkouts.CommunityWorkoutPreviewFragmentArgs
import app.communityworkouts.CommunityWorkoutPreviewStartWorkoutAction
import app.communityworkouts.CommunityWorkoutPreviewStateObserver
import app.communityworkouts.LoadPlanForWorkoutAction
import app.communityworkouts.PreviewFragmentBase
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import kotlinx.coroutines.launch

/**
 * The community workout's preview (`action_viewCommunityWorkout`): the workout, its author's links and
 * its plan; the start button saves a community session and opens the video.
 */
class CommunityWorkoutPreviewFragment : PreviewFragmentBase<CommunityWorkout>() {

    private val navArgs by navArgs<CommunityWorkoutPreviewFragmentArgs>()

    /**
     * Kept as the Lazy itself, so workoutViewModel creates the view model on first access through
     * value.
     */
    val viewModel: Lazy<CommunityWorkoutPreviewViewModel> = viewModels()

    override val workoutViewModel: CommunityWorkoutPreviewViewModel
        get() = viewModel.value

    override fun shouldObserveViewEvents(): Boolean = true

    override fun bindWorkout(workout: CommunityWorkout) {
        // Launched in lifecycleScope, so the start action is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch { CommunityWorkoutPreviewStartWorkoutAction(this@CommunityWorkoutPreviewFragment).startWorkout() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workoutViewModel.initialise(navArgs.communityWorkoutId, "dravaLio", navArgs.fromScreen)
        workoutViewModel.preLoadContent(navArgs.communityWorkoutId)
        lifecycleScope.launch { LoadPlanForWorkoutAction(workoutViewModel, navArgs.communityWorkoutId)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        workoutViewModel.viewState.observe(viewLifecycleOwner, CommunityWorkoutPreviewStateObserver(this))
    }
}
