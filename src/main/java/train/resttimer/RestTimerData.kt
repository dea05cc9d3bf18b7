package train.resttimer

import timer.RestTimerMode
import java.util.Date

/** The stored rest-timer settings: mode, active and set duration (ms), and when it was started. */
data class RestTimerData(
    val mode: RestTimerMode,
    val activeDuration: Long,
    val duration: Long,
    val endDate: Date?,
)
