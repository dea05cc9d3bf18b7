/*
 * Saves a committed input value for one set into the in-progress workout repository, keyed by the
 * set identifier and the current workoutId.
 */
package app.train.actions

import tracking2.InputData
import tracking2.SetIdentifier
import com.gartedor.train.viewmodels.TrainViewModel

internal suspend fun TrainViewModel.onValueCommittedCoroutine(
    identifier: SetIdentifier,
    inputData: InputData,
    custom: Boolean,
) {
    // Completion is looked up by the set's section, round and set ids, and the flag is true only
    // when identifier appears in that result.
    val repository = trainExercisesUseCase.trainWorkoutInProgressRepository
    // The committed value keeps the set's completion as it is.
    repository.setExerciseCompleted(
        setIdentifier = identifier,
        contentId = workoutId,
        inputData = inputData,
        isCompleted = identifier in repository.findCompletedExercises(identifier.sectionId, identifier.roundId, identifier.setId),
    )
}
