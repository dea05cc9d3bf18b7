/*
 * Resolves a workout deep link: once created, it reads the workout id from its navigation
 * arguments and asks the overview repository for that workout's format. It then navigates to the
 * matching screen. When the format is null, it pops itself off the back stack instead.
 */
package com.gartedor.fitness.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.workout2.ContentType
import app.di.ActionViewCommunityWorkout
import app.di.ActionViewFollowAlong
import app.di.ViewSetsAndRepsDirections
import app.ui.main.HiltWorkoutDeepLinkFragment
import app.ui.main.WorkoutDeepLinkArgs
import app.workout.search.WorkoutOverviewRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WorkoutDeepLinkFragment : HiltWorkoutDeepLinkFragment() {

  @Inject
  lateinit var workoutOverviewDataRepository: WorkoutOverviewRepository

  override val hasCollapsingAppBar: Boolean
    get() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Navigation runs in a coroutine, so it waits for the repository lookup and is tied to the
    // fragment's lifecycle.
    this.lifecycleScope.launch {
      val navArgs by this@WorkoutDeepLinkFragment.navArgs<WorkoutDeepLinkArgs>()

      when (workoutOverviewDataRepository.getWorkoutFormat(navArgs.workoutId)) {
        // Each format maps to a directions object carrying the workout id, with null or empty
        // values for the other arguments.
        ContentType.SetsAndReps -> ViewSetsAndRepsDirections(null, navArgs.workoutId, "")
        ContentType.DrataVio -> ActionViewFollowAlong(navArgs.workoutId, "", "")
        ContentType.Community -> ActionViewCommunityWorkout(navArgs.workoutId, "", "")
        null -> null
      }
        ?.also {
          NavHostFragment.findNavController(this@WorkoutDeepLinkFragment)
            .navigate(
              it.actionId, it.arguments,
              NavOptions.Builder().setPopUpTo(2131362906, false).build()
            )
        } ?: NavHostFragment.findNavController(this@WorkoutDeepLinkFragment).popBackStack()
    }
  }
}
