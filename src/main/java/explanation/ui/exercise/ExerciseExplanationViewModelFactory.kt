/*
 * Builds an ExerciseExplanationViewModel from the navigation values and repositories handed to it.
 * The unit store is not passed in but read from the shared AppSettingsHolder when create runs. Any
 * other requested class ends in an IllegalArgumentException.
 */
package explanation.ui.exercise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings3.AppSettings
import app.weight.AppSettingsHolder
import app.workout.search.WorkoutOverviewRepository
import audio.AudioFocusController
import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import workout.session.WorkoutRepository

/**
 * Simple way to provide dependencies to the ViewModel via the factory
 */
class ExerciseExplanationViewModelFactory(
    val playlist: ExplanationPlaylist,
    val index: Int,
    val fromScreen: String?,
    val settingsRepository: AppSettings,
    val contentRepo: WorkoutRepository,
    val workoutDataRepo: app.workout.WorkoutRepository,
    val workoutOverviewDataRepository: WorkoutOverviewRepository,
    val gsSoundManager: AudioFocusController) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts a supertype of the view model, such as ViewModel itself.
    if (modelClass.isAssignableFrom(ExerciseExplanationViewModel::class.java)) {
      // The cast is unchecked but holds because the check above ensures the new instance fits the
      // requested type.
      @Suppress("UNCHECKED_CAST")
      return ExerciseExplanationViewModel(
          playlist,
          index,
          fromScreen,
          AppSettingsHolder.lazyInstance.value.unitStore,
          settingsRepository,
          contentRepo,
          workoutDataRepo,
          workoutOverviewDataRepository,
          gsSoundManager) as T
    }
    // Reached for any class that is not the explanation view model or one of its supertypes.
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
