/*
 * Serializes java.sql.Timestamp by delegating to whichever adapter the Gson instance holds for
 * java.util.Date. The factory fetches that adapter from Gson when it builds a Timestamp adapter.
 * Reading turns the delegate's Date into a Timestamp with the same millisecond value. Writing
 * passes the Timestamp through as a Date, so the JSON form is whatever the Date adapter produces.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Only Timestamp itself is handled; null sends other types to Gson's remaining
            // factories.
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            }
            // Calling getClass works as a null check on gson: it throws NullPointerException
            // before any lookup.
            gson.getClass();
            return (TypeAdapter<T>) new SqlTimestampTypeAdapter(gson.getAdapter(TypeToken.get(Date.class)));
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A null from the delegate, such as for a JSON null, is passed back unchanged.
        Date read = this.dateAdapter.read(jsonReader);
        if (read != null) {
            return new Timestamp(read.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Timestamp timestamp = (Timestamp) obj;
        // Null handling and precision on output depend on the delegate.
        this.dateAdapter.write(jsonWriter, timestamp);
    }
}
