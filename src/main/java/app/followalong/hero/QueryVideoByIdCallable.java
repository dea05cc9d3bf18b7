/*
 * Runs a prepared video query and maps at most its first row into a VideoEntity, returning null
 * when the cursor is empty. Columns are looked up by name before reading, and the nullable
 * timestamp columns become Date values through DateConverter. The cursor and the pooled query are
 * freed in finally whether mapping succeeds or throws. VideoDaoImpl builds the query with its id
 * argument and hands it in.
 */
package app.followalong.hero;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import converters.DateConverter;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

public final class QueryVideoByIdCallable implements Callable {
    public final VideoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryVideoByIdCallable(VideoDaoImpl videoDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = videoDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        ContentRoomDatabase appDatabase = this.dao.__db;
        DateConverter dateConverter = this.dao.__converters;
        RoomSQLiteQuery sqlQuery = this.statement;
        // Passing false and null asks for no cursor copy and no cancellation signal at this level.
        Cursor query = DBUtil.query(appDatabase, sqlQuery, false, null);
        try {
            // Each lookup throws if the named column is missing from the result, so a schema
            // mismatch fails here and does not read the wrong column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "link");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "portraitLink");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "landscapeLink");
            VideoEntity videoEntity = null;
            // Only the first row is read, and any further rows in the result are ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                Long l = null;
                Long valueOf;
                // A SQL NULL may read back as 0 through getLong, so the null check keeps an unset
                // createdAt apart from a real zero timestamp.
                if (query.isNull(columnIndexOrThrow2)) {
                    valueOf = null;
                } else {
                    valueOf = Long.valueOf(query.getLong(columnIndexOrThrow2));
                }
                // The getClass call only forces a null check on the converter, because toDate
                // itself is called statically.
                dateConverter.getClass();
                Date date = DateConverter.toDate(valueOf);
                if (!query.isNull(columnIndexOrThrow3)) {
                    l = Long.valueOf(query.getLong(columnIndexOrThrow3));
                }
                Date date2 = DateConverter.toDate(l);
                String string2 = query.getString(columnIndexOrThrow4);
                videoEntity = new VideoEntity(string, string2, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), date, date2);
            }
            return videoEntity;
        } finally {
            // Closing the cursor and then releasing the query hands the RoomSQLiteQuery back to
            // Room's shared pool, so it must not be used afterwards.
            query.close();
            sqlQuery.release();
        }
    }
}
