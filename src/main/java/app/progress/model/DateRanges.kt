package app.progress.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters

/** The date ranges the progress charts are counted over. */
object DateRanges {
    /** Monday to Sunday of the week that holds [date]. */
    fun weekRange(date: LocalDate): Pair<LocalDate, LocalDate> {
        val start = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return start to start.plusDays(6)
    }

    /** The calendar month that holds [date], from its first midnight to its last second. */
    fun monthRanges(date: LocalDate): List<Pair<LocalDateTime, LocalDateTime>> {
        val first = date.withDayOfMonth(1)
        val last = date.with(TemporalAdjusters.lastDayOfMonth())
        return listOf(first.atStartOfDay() to last.atTime(LocalTime.of(23, 59, 59)))
    }
}
