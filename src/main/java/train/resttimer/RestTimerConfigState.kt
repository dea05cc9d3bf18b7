package train.resttimer

import timer.RestTimerMode

/** The rest-timer settings as the train screen shows them, and whether a countdown is running. */
data class RestTimerConfigState(
    val restTimerMode: RestTimerMode,
    val activeDuration: Long,
    val remainingTime: Long,
    val isTimerRunning: Boolean,
    /** The countdown is held by the pause button; isTimerRunning stays true meanwhile. */
    val isPaused: Boolean = false,
    /** The stored sound and vibration switches of the rest-timer sheet. */
    val isSoundEnabled: Boolean = true,
    val isVibrationEnabled: Boolean = false,
) {
    /** A countdown is running or paused, so the sheet shows the timer rather than its settings. */
    val isRestTimerActive: Boolean get() = isTimerRunning

    /** The rest duration the timer is set to. */
    val durationMillis: Long get() = activeDuration

    companion object {
        /** What the train screen shows before the stored settings are read: the default mode, 60 s, stopped. */
        val Default = RestTimerConfigState(RestTimerDefaults.TRAIN_REST_DEFAULT_MODE, 60000L, 60000L, false)
    }
}

/** The same settings with the rest duration set to [durationMillis]. */
fun RestTimerConfigState.copy(durationMillis: Long): RestTimerConfigState = copy(activeDuration = durationMillis)
