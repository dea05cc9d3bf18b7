/*
 * Runs the SELECT built by fetchEntries and maps each row to a WorkoutFormatEntity, turning the
 * nullable createdAt and updatedAt columns back into Date values through DateConverter. Column
 * indices are resolved by name once, before the loop. The cursor and the query are released in
 * finally, whether mapping finishes or throws.
 */
package contentful.workout;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import androidx.annotation.NonNull;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutFormatQueryCallable implements Callable<List<WorkoutFormatEntity>> {
    public final WorkoutFormatDao_Impl dao;
    /**
     * Bound by fetchEntries before construction and released at the end of call, so one instance
     * serves a single call.
     */
    public final RoomSQLiteQuery statement;

    public WorkoutFormatQueryCallable(WorkoutFormatDao_Impl workoutFormatDao_Impl, RoomSQLiteQuery sqlQuery) {
        this.dao = workoutFormatDao_Impl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final List<WorkoutFormatEntity> call() {
        WorkoutFormatDao_Impl workoutFormatDao_Impl = this.dao;
        RoomDatabase appDatabase = workoutFormatDao_Impl.database;
        DateConverter converters = workoutFormatDao_Impl.converters;
        RoomSQLiteQuery sqlQuery = this.statement;
        // false means the cursor is read directly, not copied into memory first.
        Cursor query = DBUtil.query(appDatabase, sqlQuery, false);
        try {
            // Each lookup throws if its column is missing, so a schema mismatch fails before any
            // entity is built.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "slug");
            // Presized from the row count; ids with no matching rows give an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                // isNull is checked first because getLong cannot return null; the boxed value, or
                // null, is handed to fromTimestamp.
                Long valueOf = query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2));
                converters.getClass();
                Date fromTimestamp = DateConverter.fromTimestamp(valueOf);
                Long valueOf2 = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                Date fromTimestamp2 = DateConverter.fromTimestamp(valueOf2);
                String string2 = query.getString(columnIndexOrThrow4);
                String string3 = query.getString(columnIndexOrThrow5);
                // Arguments follow the entity's constructor order: id, createdAt, updatedAt,
                // title, slug.
                WorkoutFormatEntity workoutFormatEntity = new WorkoutFormatEntity(string, fromTimestamp, fromTimestamp2, string2, string3);
                arrayList.add(workoutFormatEntity);
            }
            return arrayList;
        } finally {
            query.close();
            // The query is released only after the cursor is closed, on both the normal and the
            // exception path.
            sqlQuery.release();
        }
    }
}
