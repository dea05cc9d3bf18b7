/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", such as
 * "Jan 5, 2020". A JSON null reads as a null date, and a null date writes as JSON null. The static
 * factory makes a new adapter each time Gson asks for exactly java.sql.Date, so each adapter has
 * its own SimpleDateFormat. Reads and writes lock on the adapter because SimpleDateFormat keeps
 * mutable state while parsing and formatting.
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
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import text.StringBuilders;

public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw type must equal java.sql.Date exactly, so subclasses do not match; returning
            // null lets Gson try its other factories.
            return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };
    /**
     * The one-argument constructor uses the JVM's default locale, so month abbreviations are read
     * and written in that locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateTypeAdapter() {
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        java.sql.Date date;
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed so that the reader moves past it.
            jsonReader.nextNull();
            date = null;
        } else {
            String nextString = jsonReader.nextString();
            try {
                synchronized (this) {
                    // Only the millisecond value of the parsed java.util.Date is kept; fields the
                    // pattern lacks, such as the time of day, come from the formatter's defaults.
                    date = new java.sql.Date(this.format.parse(nextString).getTime());
                }
            } catch (ParseException e) {
                // The ParseException is wrapped with the rejected text and the reader's JSON path,
                // so the error shows which value failed.
                throw new JsonSyntaxException(StringBuilders.concat("Failed parsing '", nextString, "' as SQL Date; at path ").append(jsonReader.getPath()).toString(), e);
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        java.sql.Date date = (java.sql.Date) obj;
        if (date == null) {
            jsonWriter.nullValue();
        } else {
            String formatted;
            synchronized (this) {
                formatted = this.format.format(date);
            }
            jsonWriter.value(formatted);
        }
    }
}
