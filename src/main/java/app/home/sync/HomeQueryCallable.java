/*
 * Runs the DAO's SELECT query and builds a Home from the first result row, or returns null when
 * there are no rows. Column positions are looked up by name. The two date columns are read as
 * nullable longs and converted by DateConverter, and the two list columns are decoded by
 * ListConverter. Once the cursor is open, it and the pooled query are freed in finally, so the
 * RoomSQLiteQuery must not be reused after call returns.
 */
package app.home.sync;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import converters.DateConverter;
import converters.ListConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class HomeQueryCallable implements Callable {

    public final HomeDaoImpl dao;

    public final RoomSQLiteQuery query;

    public HomeQueryCallable(HomeDaoImpl dao, RoomSQLiteQuery sqlQuery) {
        this.dao = dao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        HomeDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        ListConverter listConverter = dao.listConverter;
        DateConverter dateConverter = dao.dateConverter;
        RoomSQLiteQuery query = this.query;
        // The false flag asks DBUtil not to copy the cursor, so rows are read straight from the
        // open cursor.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the
            // named column, so a schema missing any of these six columns fails here before any row
            // is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "featuredGoalIds");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "featuredAuthorIds");
            Home obj = null;
            // Only the first row is read: with two rows in the table the result comes from
            // whichever row the cursor returns first, and an empty table leaves obj null.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(columnIndexOrThrow);
                // A NULL cell becomes a null Long rather than the number getLong would give, and
                // DateConverter.toDate then receives that null.
                Long valueOf = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                dateConverter.getClass();
                Date date = DateConverter.toDate(valueOf);
                Long valueOf2 = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                Date date2 = DateConverter.toDate(valueOf2);
                String string2 = cursor.getString(columnIndexOrThrow4);
                String string3 = cursor.getString(columnIndexOrThrow5);
                listConverter.getClass();
                obj = new Home(string, date, date2, string2, ListConverter.toList(string3), ListConverter.toList(cursor.getString(columnIndexOrThrow6)));
            }
            return obj;
        } finally {
            cursor.close();
            // Releasing returns to Room's pool the query that HomeDaoImpl.getAllHomes acquired.
            query.release();
        }
    }
}
