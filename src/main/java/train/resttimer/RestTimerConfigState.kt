package train.resttimer

import timer.RestTimerMode

/** The rest-timer settings as the train screen shows them, and whether a countdown is running. */
data class RestTimerConfigState(
    val restTimerMode: RestTimerMode,
    val activeDuration: Long,
    val remainingTime: Long,
    val isTimerRunning: Boolean,
)
