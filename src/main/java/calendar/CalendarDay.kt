package calendar

/**
 * One day of the 66-day calendar: how many of its daily goals were done, and whether it is today.
 */
data class CalendarDay(val status: Status, val isToday: Boolean) {
    enum class Status { Empty, Half, Done }

    val isCompleted: Boolean
        get() = status == Status.Done
}
