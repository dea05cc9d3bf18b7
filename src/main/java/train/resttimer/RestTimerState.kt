package train.resttimer

/** One tick of a running rest timer. */
data class RestTimerState(
    val remainingTimeTotalMillis: Long,
    val progress: Float,
    val remainingTimeSeconds: Int,
)
