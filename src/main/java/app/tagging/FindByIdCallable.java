/*
 * Runs a prepared tagged-item query without a transaction and maps at most the first result row to
 * an entity. It returns null when no row matches, and always closes the cursor and releases the
 * query.
 */
package app.tagging;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.DateConverter;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FindByIdCallable implements Callable {

    public final TaggedItemDao dao;
    public final RoomSQLiteQuery query;

    public FindByIdCallable(TaggedItemDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;

        DateConverter dateConverter = dao.converter;

        RoomSQLiteQuery sqlQuery = query;

        // No copy is requested because the cursor is read once, forward only.
        Cursor query = DBUtil.query(database, sqlQuery, false);

        try {
            // Columns are looked up by name, so column order in the query doesn't matter, but any
            // missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "itemId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "imageOverride");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "titleOverride");

            TaggedItemEntity taggedItemEntity;
            // Only the first row is used; if several rows came back, the rest would be ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                dateConverter.getClass();

                taggedItemEntity = new TaggedItemEntity(
                        string,
                        DateConverter.fromTimestamp(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2))),
                        DateConverter.fromTimestamp(query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3))),
                        query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4),
                        query.getString(columnIndexOrThrow5),
                        query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                        query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)
                );
            } else {
                // An empty result gives null rather than an exception, so callers must handle a
                // missing id.
                taggedItemEntity = null;
            }

            return taggedItemEntity;
        } finally {
            query.close();
            // Releasing returns the query to Room's pool, so it must not be bound or run again
            // after this.
            sqlQuery.release();
        }
    }
}
