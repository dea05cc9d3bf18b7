/*
 * Declares operations to update, read, clear and observe the in-progress rest timer as
 * RestTimerData; every member is a suspend function except observeRestTimer, which returns a Flow.
 */
package train.resttimer

import kotlinx.coroutines.flow.Flow
import timer.RestTimerMode
import java.util.Date

interface TrainRestTimerInProgressRepository {
  suspend fun setDuration(timeInMilliseconds: Long)

  suspend fun updateRemainingTime(remaining: Long)

  suspend fun getRestTimerData(): RestTimerData

  suspend fun updateEndDate(endDate: Date)

  suspend fun setTimerType(type: RestTimerMode)

  fun observeRestTimer(): Flow<RestTimerData>

  suspend fun clearAll()
}
