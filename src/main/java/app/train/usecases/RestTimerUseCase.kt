package app.train.usecases

import app.workout.session2.remainingMillis
import core.utils.DateProvider
import core.utils.SystemDateProvider
import train.resttimer.RestTimerConfigState
import train.resttimer.TrainRestTimerInProgressRepository
import train.resttimer.TrainRestTimerInProgressRepositoryImpl
import javax.inject.Inject

class RestTimerUseCase @Inject constructor(
    trainRestTimerInProgressRepository: TrainRestTimerInProgressRepositoryImpl,
    dateProvider: SystemDateProvider
) {
    val trainRestTimerInProgressRepository: TrainRestTimerInProgressRepository = trainRestTimerInProgressRepository
    val dateProvider: DateProvider = dateProvider

    /**
     * The timer is reported as running only when an end date is stored and time still remains.
     * Otherwise the stored settings come back with isTimerRunning false.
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
        return RestTimerConfigState(
            restTimerMode  = timerData.mode,
            activeDuration = timerData.activeDuration,
            remainingTime =  timerData.duration,
            isTimerRunning = false
        )
    }

    suspend fun clearRestTimer() {
        trainRestTimerInProgressRepository.clearAll()
    }

    /**
     * The new value is the stored duration plus the given amount. A negative amount shortens it.
     * The result is written as the remaining time.
     */
    suspend fun updateActiveDuration(durationToAdd: Long) {
        val duration = trainRestTimerInProgressRepository.getRestTimerData().duration
        val newDuration = duration + durationToAdd
        trainRestTimerInProgressRepository.updateRemainingTime(newDuration)
    }
}
