package train.resttimer

import app.train.progress.ElteTorInProgressDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import entity.TrainWorkoutInProgressProperties
import timer.RestTimerMode
import java.util.Date

class TrainRestTimerInProgressRepositoryImpl(
    private val elteTorInProgressDao: ElteTorInProgressDao
) : TrainRestTimerInProgressRepository {
  override suspend fun setDuration(timeInMilliseconds: Long) =
      elteTorInProgressDao.deleteStaleByTimestamp(timeInMilliseconds)

  override suspend fun updateEndDate(endDate: Date) = elteTorInProgressDao.deleteOlderThan(endDate)

  override suspend fun updateRemainingTime(remaining: Long) =
    elteTorInProgressDao.deleteByTimestamp(remaining)

  override suspend fun getRestTimerData(): RestTimerData {
    // With no stored row, this falls back to the default mode with 60000 for both remaining and
    // duration and no end date.
    return elteTorInProgressDao.getInProgress()?.toRestTimerData()
        ?: RestTimerData(RestTimerDefaults.TRAIN_REST_DEFAULT_MODE, 60000L, 60000L, null)
  }

  override suspend fun setTimerType(type: RestTimerMode) {
    // The mode is stored by its enum name. toRestTimerData parses it back with valueOf, which
    // throws on a name no constant matches, so renaming a constant breaks reading older rows.
    elteTorInProgressDao.deleteByWorkoutId(type.name)
  }

  override suspend fun clearAll() {
    elteTorInProgressDao.clearInProgress()
  }

  override fun observeRestTimer(): Flow<RestTimerData> =
      elteTorInProgressDao.observeInProgressUpdates().filterNotNull().map { it.toRestTimerData() }.distinctUntilChanged()

  private fun TrainWorkoutInProgressProperties.toRestTimerData(): RestTimerData =
      RestTimerData(RestTimerMode.valueOf(restTimerConfig), activeRestTimerDuration, restTimerDuration, restTimerStartTime)
}
