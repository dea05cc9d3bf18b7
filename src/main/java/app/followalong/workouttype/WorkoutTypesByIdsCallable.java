/*
 * Reads the rows of the id query built by updateItems and turns each into a WorkoutTypeEntity,
 * returning them as a list. The query is released back to Room when the call ends, so the query
 * object must not be used again afterward.
 */
package app.followalong.workouttype;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.DateConverter;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class WorkoutTypesByIdsCallable implements Callable {
    public final WorkoutTypeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public WorkoutTypesByIdsCallable(WorkoutTypeDaoImpl workoutTypeDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = workoutTypeDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        Long createdAtMillis;
        WorkoutTypeDaoImpl workoutTypeDaoImpl = this.dao;
        ContentRoomDatabase appDatabase = workoutTypeDaoImpl.database;
        DateConverter dateConverter = workoutTypeDaoImpl.converters;
        RoomSQLiteQuery sqlQuery = this.statement;
        // False asks DBUtil to read the cursor directly rather than copying it into memory first.
        Cursor cursor = DBUtil.query(appDatabase, sqlQuery, false, null);
        try {
            // Indices are looked up by name once before the loop; a missing column throws
            // IllegalArgumentException instead of reading a wrong index.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
            // Sized to the row count so the list need not grow while it is filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(idIndex);
                // A NULL column gives a null Long, which is handed to DateConverter.toDate rather
                // than being read as 0 by getLong.
                if (cursor.isNull(createdAtIndex)) {
                    createdAtMillis = null;
                } else {
                    createdAtMillis = Long.valueOf(cursor.getLong(createdAtIndex));
                }
                dateConverter.getClass();
                Date createdAt = DateConverter.toDate(createdAtMillis);
                Long updatedAtMillis = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                dateConverter.getClass();
                arrayList.add(new WorkoutTypeEntity(string, createdAt, DateConverter.toDate(updatedAtMillis), cursor.getString(titleIndex), cursor.getString(slugIndex)));
            }
            return arrayList;
        } finally {
            // Runs whether mapping succeeded or threw, so the cursor is not left open.
            cursor.close();
            sqlQuery.release();
        }
    }
}
