package converters

import java.util.Date

/** Room type converter: epoch milliseconds to Date. */
class DateConverter {
    companion object {
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
    }
}
