/*
 * Returns the milliseconds left of durationMillis, never below zero; within the first 200 ms
 * elapsed, the full duration is returned.
 */
package app.workout.session2

import java.util.Date

internal fun remainingMillis(currentTime: Date, startTime: Date, durationMillis: Long): Long {
    val elapsed = currentTime.time - startTime.time
    return when {
        durationMillis - elapsed <= 0 -> 0
        elapsed > 200 -> durationMillis - elapsed
        else -> durationMillis
    }
}
