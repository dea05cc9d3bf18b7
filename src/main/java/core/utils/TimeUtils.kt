/*
 * Splits a millisecond duration into whole minutes and leftover seconds.
 */
package core.utils

import java.util.concurrent.TimeUnit

@Suppress("MagicNumber")
fun Long.toMinutesAndSeconds(): Pair<Int, Int> {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // For 125000 ms this gives 2 minutes and 125 − 120 = 5 seconds, and leftover milliseconds are
    // dropped.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutes)

    return Pair(minutes.toInt(), seconds.toInt())
}

/** [millis] as whole minutes and the seconds left over. */
@JvmName("minutesAndSecondsOf")
fun toMinutesAndSeconds(millis: Long): Pair<Int, Int> = millis.toMinutesAndSeconds()
