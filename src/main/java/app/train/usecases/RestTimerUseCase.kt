/*
 * Serves the rest timer screen from the stored rest timer data. It reports the stored
 * configuration with a running flag, exposes a ticking state flow, clears the data and extends the
 * stored duration. The config check and the ticking flow both call remainingMillis against the
 * same date provider.
 */
package app.train.usecases

import app.workout.session2.remainingMillis
import core.utils.DateProvider
import core.utils.SystemDateProvider
import train.resttimer.RestTimerConfigState
import train.resttimer.TrainRestTimerInProgressRepository
import train.resttimer.TrainRestTimerInProgressRepositoryImpl
import javax.inject.Inject
import train.resttimer.RestTimerState
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ExperimentalCoroutinesApi

class RestTimerUseCase @Inject constructor(
    trainRestTimerInProgressRepository: TrainRestTimerInProgressRepositoryImpl,
    dateProvider: SystemDateProvider
) {
    /**
     * Public because RestTimerFlatMapLambda and RestTimerObserveLambda read these fields through
     * the use case passed to them.
     */
    val trainRestTimerInProgressRepository: TrainRestTimerInProgressRepository = trainRestTimerInProgressRepository
    val dateProvider: DateProvider = dateProvider

    /**
     * Both returns carry the stored duration as remainingTime, not the computed remaining
     * milliseconds.
     */
    suspend fun getRestTimerConfigurationData(): RestTimerConfigState {
       val timerData = trainRestTimerInProgressRepository.getRestTimerData()
        val now = dateProvider.now()
        val endDate = timerData.endDate
        if(endDate != null) {
            val remainingMillis = remainingMillis(now, endDate, timerData.duration)
            if(remainingMillis > 0) {
                return RestTimerConfigState(
                    restTimerMode  = timerData.mode,
                    activeDuration = timerData.activeDuration,
                    remainingTime = timerData.duration,
                    isTimerRunning = remainingMillis != 0L
                )
            }
        }
        // Reached when no end date is stored or the remaining time is zero or less.
        return RestTimerConfigState(
            restTimerMode  = timerData.mode,
            activeDuration = timerData.activeDuration,
            remainingTime =  timerData.duration,
            isTimerRunning = false
        )
    }

    /** One tick a second of the running rest timer, started again whenever its stored data changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeRestTimer(): Flow<RestTimerState> =
        trainRestTimerInProgressRepository.observeRestTimer().flatMapLatest(RestTimerFlatMapLambda(this))

    suspend fun clearRestTimer() {
        trainRestTimerInProgressRepository.clearAll()
    }

    suspend fun updateActiveDuration(durationToAdd: Long) {
        val duration = trainRestTimerInProgressRepository.getRestTimerData().duration
        // A stored 60,000 plus 15,000 gives 75,000, and a negative durationToAdd shortens it. The
        // sum is passed to updateRemainingTime, and activeDuration is not changed.
        val newDuration = duration + durationToAdd
        trainRestTimerInProgressRepository.updateRemainingTime(newDuration)
    }
}
