package app.util

import java.util.Calendar
import java.util.Date

object DateUtils {
    /** The local calendar day of [date] as yyyymmdd, so two dates on the same day give equal keys. */
    fun toDayKey(date: Date): Int {
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.YEAR) * 10000 +
            (calendar.get(Calendar.MONTH) + 1) * 100 +
            calendar.get(Calendar.DAY_OF_MONTH)
    }
}
