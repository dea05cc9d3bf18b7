package app.train.actions

import tracking2.InputData
import tracking2.SetIdentifier
import com.gartedor.train.viewmodels.TrainViewModel

internal suspend fun TrainViewModel.onValueCommittedCoroutine(
    identifier: SetIdentifier,
    inputData: InputData,
    custom: Boolean,
) {
    // The commit is stored against both the set and the current workoutId.
    trainExercisesUseCase.elteTorInProgressRepository.commitValue(
        setIdentifier = identifier,
        workoutId = workoutId,
        inputData = inputData,
        custom = custom,
    )
}
