package trainworkout.progress

import app.train.progress.TrainWorkoutInProgressDao
import trainworkout.model.BottomSheetState

class TrainWorkoutInProgressPropertiesRepositoryImpl(
    private val trainWorkoutInProgressDao: TrainWorkoutInProgressDao
) : BottomSheetStateRepository {
    override suspend fun getBottomSheetState(): BottomSheetState {
        // Reads the DAO on every call; nothing is cached between calls.
        // With no workout in progress the sheet is in its stored defaults (the table's 'Idle', closed).
        return trainWorkoutInProgressDao.getInProgress()?.let {
            BottomSheetState(it.bottomSheetState, it.isBottomSheetOpen)
        } ?: BottomSheetState("Idle", false)
    }
}
