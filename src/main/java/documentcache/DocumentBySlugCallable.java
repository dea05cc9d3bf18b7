/*
 * Loads at most one document row for a slug query and maps it to a DocumentEntity, or returns null
 * when no row matches. Columns are read by name, and the two nullable timestamp columns go through
 * DateConverter. The query comes from DocumentDao_Impl.getBySlug and is released here once read,
 * so each instance should be called only once.
 */
package documentcache;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import converters.DateConverter;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

public final class DocumentBySlugCallable implements Callable {
    public final DocumentDao_Impl dao;
    public final RoomSQLiteQuery query;

    public DocumentBySlugCallable(DocumentDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        DocumentDao_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        Object result;
        try {
            // These lookups throw if a column is missing, so the query must return all six
            // columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int htmlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html");
            // Only the first row is read. If several documents match the LIKE pattern, the others
            // are ignored.
            boolean moveToFirst = cursor.moveToFirst();
            Long updatedAtValue = null;
            result = null;
            if (moveToFirst) {
                String id = cursor.getString(idIndex);
                // A SQL NULL stays a null Long rather than the 0 that getLong would return, and
                // only then is it converted to a Date.
                Long createdAtValue = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                if (!cursor.isNull(updatedAtIndex)) {
                    updatedAtValue = cursor.getLong(updatedAtIndex);
                }
                Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                String slug = cursor.getString(slugIndex);
                int version = cursor.getInt(versionIndex);
                String html = cursor.getString(htmlIndex);
                result = new DocumentEntity(id, createdAt, updatedAt, slug, version, html);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
