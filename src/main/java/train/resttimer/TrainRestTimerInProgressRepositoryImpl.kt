package train.resttimer

import model.RestTimerData
import model.RestTimerDefaults
import app.train.progress.ElteTorInProgressDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mn.h_2
import entity.TrainWorkoutInProgressProperties
import timer.RestTimerMode
import java.util.Date

class TrainRestTimerInProgressRepositoryImpl(
    private val elteTorInProgressDao: ElteTorInProgressDao
) : TrainRestTimerInProgressRepository {
  override suspend fun setDuration(timeInMilliseconds: Long) =
      elteTorInProgressDao.d(timeInMilliseconds)

  override suspend fun updateEndDate(endDate: Date) = elteTorInProgressDao.b(endDate)

  override suspend fun updateRemainingTime(remaining: Long) =
    elteTorInProgressDao.c(remaining)

  override suspend fun getRestTimerData(): RestTimerData {
    // With no stored row, this falls back to the default mode with 60000 for both remaining and
    // duration and no end date.
    return elteTorInProgressDao.e()?.toRestTimerData()
        ?: RestTimerData(RestTimerDefaults.TRAIN_REST_DEFAULT_MODE, 60000L, 60000L, null)
  }

  override suspend fun setTimerType(type: RestTimerMode) {
    // The mode is stored by its enum name. toRestTimerData parses it back with valueOf, which
    // throws on a name no constant matches, so renaming a constant breaks reading older rows.
    elteTorInProgressDao.f(type.name)
  }

  override suspend fun clearAll() {
    elteTorInProgressDao.a()
  }

  override fun observeRestTimer(): Flow<RestTimerData> =
      h_2.i(elteTorInProgressDao.i().map { it.toRestTimerData() })

  private fun TrainWorkoutInProgressProperties.toRestTimerData(): RestTimerData =
      RestTimerData(RestTimerMode.valueOf(modeName), remaining, duration, endDate)
}
