package com.gartedor.fitness.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.a_2
import androidx.navigation.fragment.navArgs
import app.workout2.ContentType
import app.di.ActionViewDravaLio
import app.di.ActionViewDrataVio
import app.di.ViewSetsAndRepsDirections
import app.ui.main.HiltWorkoutDeepLinkFragment
import app.ui.main.WorkoutDeepLinkArgs
import app.workout.search.WorkoutOverviewRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import o3.Q_2

@AndroidEntryPoint
class WorkoutDeepLinkFragment : HiltWorkoutDeepLinkFragment() {

  @Inject
  lateinit var workoutOverviewDataRepository: WorkoutOverviewRepository

  override val hasCollapsingAppBar: Boolean
    get() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The repository lookup suspends here, and the coroutine is cancelled with the fragment's
    // lifecycle.
    this.lifecycleScope.launch {
      // Arguments are read lazily, on the first access of navArgs.workoutId.
      val navArgs by navArgs<WorkoutDeepLinkArgs>()

      when (workoutOverviewDataRepository.getWorkoutFormat(navArgs.workoutId)) {
        // Only the workout id is supplied; the remaining direction arguments are null or empty
        // strings.
        ContentType.SETS_AND_REPS -> ViewSetsAndRepsDirections(null, navArgs.workoutId, "")
        ContentType.FOLLOW_ALONG -> ActionViewDrataVio(navArgs.workoutId, "", "")
        ContentType.COMMUNITY_WORKOUT -> ActionViewDravaLio(navArgs.workoutId, "", "")
        null -> null
      }
        ?.also {
          a_2.a(this@WorkoutDeepLinkFragment)
            .n(
              it.actionId, it.arguments,
              Q_2(false, false, 2131362906, false, false, -1, -1, -1, -1)
            )
        } ?: a_2.a(this@WorkoutDeepLinkFragment).u()
    }
  }
}
