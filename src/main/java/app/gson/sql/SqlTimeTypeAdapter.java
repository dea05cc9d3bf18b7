/*
 * Converts java.sql.Time values to and from JSON strings on a 12-hour clock with an AM/PM marker,
 * such as "03:07:09 PM". A JSON null reads as a null time, and a null time writes as JSON null.
 * The factory makes a new adapter only when Gson asks for exactly java.sql.Time, so each adapter
 * has its own formatter. Both directions lock on the adapter around the shared SimpleDateFormat.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import text.StringBuilders;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // An exact raw-type match is required, and null passes the request on to Gson's other
            // factories.
            return typeToken.getRawType() == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
        }
    };
    /**
     * "hh" is the 1 to 12 hour, so "a" must be present to tell morning from afternoon. "12:00:00
     * AM" parses as midnight.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeTypeAdapter() {
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        java.sql.Time time;
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null token moves the reader past it before null is returned.
            jsonReader.nextNull();
            time = null;
        } else {
            String nextString = jsonReader.nextString();
            try {
                synchronized (this) {
                    // The pattern has no date fields, so the parsed instant takes the formatter's
                    // default date and keeps only the time of day.
                    time = new java.sql.Time(this.format.parse(nextString).getTime());
                }
            } catch (ParseException e) {
                // The failing text and the JSON path go into the exception message, with the
                // ParseException as its cause.
                throw new JsonSyntaxException(StringBuilders.concat("Failed parsing '", nextString, "' as SQL Time; at path ").append(jsonReader.getPath()).toString(), e);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        java.sql.Time time = (java.sql.Time) obj;
        if (time == null) {
            jsonWriter.nullValue();
        } else {
            String formatted;
            synchronized (this) {
                // Only hours, minutes, seconds and the marker are written, so the date part and
                // milliseconds are lost on a round trip.
                formatted = this.format.format((java.util.Date) time);
            }
            jsonWriter.value(formatted);
        }
    }
}
