package calendar

/**
 * How much of a day's goals were done, as its calendar cell draws it.
 */
enum class DayStatus { EMPTY, PARTIAL, COMPLETE }

/**
 * One cell of a calendar week row. Type 1 is a day of the challenge with its status; any other type
 * is a placeholder that fills the row after the last day. dayOfWeek is the cell's column (0 to 6)
 * and index its place in the row.
 */
data class CalendarDayItem(
    val index: Int,
    val type: Int,
    val dayOfWeek: Int,
    val isToday: Boolean,
    val status: DayStatus,
)
