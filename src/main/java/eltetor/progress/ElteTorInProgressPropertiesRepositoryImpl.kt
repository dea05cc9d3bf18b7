package eltetor.progress

import app.train.progress.ElteTorInProgressDao
import eltetor.model.BottomSheetState

class ElteTorInProgressPropertiesRepositoryImpl(
    private val elteTorInProgressDao: ElteTorInProgressDao
) : BottomSheetStateRepository {
    override suspend fun getBottomSheetState(): BottomSheetState {
        // Reads the DAO on every call; nothing is cached between calls.
        return elteTorInProgressDao.getInProgress()!!.let {
            BottomSheetState(it.bottomSheetState, it.isBottomSheetOpen)
        }
    }
}
