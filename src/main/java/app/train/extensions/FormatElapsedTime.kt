package app.train.extensions

import java.util.Locale

/** Elapsed workout time in milliseconds as mm:ss, or h:mm:ss from the first hour on. */
fun Long.formatElapsedTime(): String {
    val totalSeconds = coerceAtLeast(0L) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
