/*
 * Backs the rest-timer repository with TrainWorkoutInProgressDao. Reading and observing turn the
 * stored in-progress row into RestTimerData through a private extension, and the write and clear
 * methods each forward to a single DAO call.
 */
package train.resttimer

import app.train.progress.TrainWorkoutInProgressDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import entity.TrainWorkoutInProgressProperties
import timer.RestTimerMode
import java.util.Date

class TrainRestTimerInProgressRepositoryImpl(
    private val trainWorkoutInProgressDao: TrainWorkoutInProgressDao
) : TrainRestTimerInProgressRepository {
  override suspend fun setDuration(timeInMilliseconds: Long) =
      trainWorkoutInProgressDao.deleteStaleByTimestamp(timeInMilliseconds)

  override suspend fun updateEndDate(endDate: Date) = trainWorkoutInProgressDao.deleteOlderThan(endDate)

  override suspend fun updateRemainingTime(remaining: Long) =
    trainWorkoutInProgressDao.deleteByTimestamp(remaining)

  override suspend fun getRestTimerData(): RestTimerData {
    // With no in-progress row, this returns defaults: the default train mode, 60000 ms (one
    // minute) for both durations and no start time.
    return trainWorkoutInProgressDao.getInProgress()?.toRestTimerData()
        ?: RestTimerData(RestTimerDefaults.TRAIN_REST_DEFAULT_MODE, 60000L, 60000L, null)
  }

  override suspend fun setTimerType(type: RestTimerMode) {
    trainWorkoutInProgressDao.deleteByWorkoutId(type.name)
  }

  override suspend fun clearAll() {
    trainWorkoutInProgressDao.clearInProgress()
  }

  override fun observeRestTimer(): Flow<RestTimerData> =
      trainWorkoutInProgressDao.observeInProgressUpdates().filterNotNull().map { it.toRestTimerData() }.distinctUntilChanged()

  private fun TrainWorkoutInProgressProperties.toRestTimerData(): RestTimerData =
      RestTimerData(RestTimerMode.valueOf(restTimerConfig), activeRestTimerDuration, restTimerDuration, restTimerStartTime)
}
