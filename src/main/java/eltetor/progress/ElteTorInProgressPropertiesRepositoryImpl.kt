package eltetor.progress

import app.train.progress.ElteTorInProgressDao
import eltetor.model.BottomSheetState

class ElteTorInProgressPropertiesRepositoryImpl(
    private val elteTorInProgressDao: ElteTorInProgressDao
) : BottomSheetStateRepository {
    override suspend fun getBottomSheetState(): BottomSheetState {
        // Reads the DAO on every call; nothing is cached between calls.
        // With no workout in progress the sheet is in its stored defaults (the table's 'Idle', closed).
        return elteTorInProgressDao.getInProgress()?.let {
            BottomSheetState(it.bottomSheetState, it.isBottomSheetOpen)
        } ?: BottomSheetState("Idle", false)
    }
}
