package formatting

import java.util.Locale

/** Formats rest-timer times for the notification. */
object TextFormatter {
    /** Milliseconds as m:ss, e.g. 65000 → 1:05; negative times show as 0:00. */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val totalSeconds = (millis.coerceAtLeast(0L) + 999) / 1000
        return String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    @JvmStatic
    fun formatDuration(millis: Long): String = formatTime(millis)
}
