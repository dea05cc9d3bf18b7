package converters

import androidx.room.TypeConverter
import java.util.Date

/** Room type converter: epoch milliseconds to Date and back; null stays null both ways. */
class DateConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @TypeConverter
        @JvmStatic
        fun toTimestamp(date: Date?): Long? = date?.time

        @JvmStatic
        fun toDate(value: Long?): Date? = fromTimestamp(value)

        @JvmStatic
        fun timestampToDate(value: Long?): Date? = fromTimestamp(value)

        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = toTimestamp(date)
    }
}
