/*
 * On pause, persists the in-progress workout's cascaded value through its repository.
 */
package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel

suspend fun TrainViewModel.onPauseCoroutine() {
    trainExercisesUseCase.trainWorkoutInProgressRepository.persistCascadedValue()
}
