package converters;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room type converter for the content tables: a Date is stored as its epoch milliseconds, and
 * null stays null both ways.
 */
public final class DateConverter {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Date timestampToDate(Long value) {
        return fromTimestamp(value);
    }

    public static Long dateToTimestamp(Date date) {
        return toTimestamp(date);
    }
}
