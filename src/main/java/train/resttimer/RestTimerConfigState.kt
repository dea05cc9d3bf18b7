package train.resttimer

import timer.RestTimerMode

/** The rest-timer settings as the train screen shows them, and whether a countdown is running. */
data class RestTimerConfigState(
    val restTimerMode: RestTimerMode,
    val activeDuration: Long,
    val remainingTime: Long,
    val isTimerRunning: Boolean,
) {
    companion object {
        /** What the train screen shows before the stored settings are read: the default mode, 60 s, stopped. */
        val Default = RestTimerConfigState(RestTimerDefaults.TRAIN_REST_DEFAULT_MODE, 60000L, 60000L, false)
    }
}
