package calendar

/**
 * One day of the 66-day calendar: how many of its daily goals were done, and whether it is today.
 */
data class CalendarDay(val status: Status, val isToday: Boolean) {
    enum class Status { Empty, Half, Done }

    val isCompleted: Boolean
        get() = status == Status.Done

    companion object {
        /**
         * The cells of one week row: the row's days (type 1) then placeholders (type 0) up to seven
         * cells. An empty row stays empty.
         */
        fun toItems(days: List<CalendarDay>): List<CalendarDayItem> {
            if (days.isEmpty()) return emptyList()
            return (0 until 7).map { column ->
                val day = days.getOrNull(column)
                if (day == null) {
                    CalendarDayItem(column, 0, column, false, DayStatus.EMPTY)
                } else {
                    val status = when (day.status) {
                        Status.Empty -> DayStatus.EMPTY
                        Status.Half -> DayStatus.PARTIAL
                        Status.Done -> DayStatus.COMPLETE
                    }
                    CalendarDayItem(column, 1, column, day.isToday, status)
                }
            }
        }
    }
}
