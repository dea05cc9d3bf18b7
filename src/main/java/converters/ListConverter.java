package converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter for the content tables: a list of strings is stored as a JSON array; a
 * null or empty column reads back as an empty list.
 */
public final class ListConverter {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static List<String> toList(String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = GSON.fromJson(value, new TypeToken<ArrayList<String>>() { }.getType());
        return list != null ? list : new ArrayList<>();
    }

    @TypeConverter
    public static String fromList(List<String> list) {
        return GSON.toJson(list != null ? list : new ArrayList<String>());
    }

    public static List<String> fromString(String value) {
        return toList(value);
    }

    public static List<String> stringToList(String value) {
        return toList(value);
    }

    public static String listToString(List<String> list) {
        return fromList(list);
    }
}
