package documentcache;

import app.writebuffer.AppDatabase;
import app.writebuffer.SqlQuery;

import dbcursor.CursorQuery;
import dbcursor.CursorUtil;

import converters.DateConverter;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

public final class DocumentBySlugCallable implements Callable {
    public final DocumentDao_Impl dao;
    public final SqlQuery query;

    public DocumentBySlugCallable(DocumentDao_Impl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        DocumentDao_Impl dao = this.dao;
        AppDatabase database = dao.database;
        SqlQuery query = this.query;
        Cursor cursor = CursorQuery.query(database, query, false);
        Object result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int htmlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html");
            boolean moveToFirst = cursor.moveToFirst();
            Long updatedAtValue = null;
            result = null;
            if (moveToFirst) {
                String id = cursor.getString(idIndex);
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
