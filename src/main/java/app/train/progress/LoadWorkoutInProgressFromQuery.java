/*
 * Runs a one-shot read of the in-progress workout and returns it as
 * TrainWorkoutInProgressProperties, or null when no row matches. The column mapping matches
 * LoadWorkoutInProgress, but here the query is released in the finally block together with the
 * cursor. Because of that, each instance supports a single call().
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import entity.TrainWorkoutInProgressProperties;

import android.database.Cursor;

import converters.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class LoadWorkoutInProgressFromQuery implements Callable {

    public final RoomSQLiteQuery query;
    public final TrainWorkoutInProgressDao_Impl dao;

    public LoadWorkoutInProgressFromQuery(TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl, RoomSQLiteQuery sqlQuery) {
        this.dao = trainWorkoutInProgressDao_Impl;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = this.dao;
        RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
        DateConverter converters = trainWorkoutInProgressDao_Impl.converters;
        Cursor query = DBUtil.query(appDatabase, this.query, false);
        try {
            // Lookup by name throws if the result lacks any of these columns, before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "workoutId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "trainContentType");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "planId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "planName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "restTimerStartTime");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "restTimerConfig");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isBottomSheetOpen");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "bottomSheetState");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "restTimerDuration");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "activeRestTimerDuration");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "workoutSetsRepsTrackingTypeStart");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fromScreen");
            TrainWorkoutInProgressProperties trainWorkoutInProgressProperties = null;
            // Only the first row is read. An empty result returns null and extra rows are ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long valueOf = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                // getClass() only null-checks the dao's converters field, since the conversion is
                // static.
                converters.getClass();
                Date date = DateConverter.fromTimestamp(valueOf);
                // A null startDate Date throws IllegalStateException, but the finally block still
                // closes the cursor and releases the query.
                if (date != null) {
                    // A stored isBottomSheetOpen of 1 becomes true and 0 becomes false. The four
                    // nullable text columns map SQL NULL to null.
                    trainWorkoutInProgressProperties = new TrainWorkoutInProgressProperties(string, string2, string3, string4, date, DateConverter.fromTimestamp(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6))), query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            return trainWorkoutInProgressProperties;
        } finally {
            query.close();
            // Released on both success and failure, so after one call() this instance's query is
            // no longer usable.
            this.query.release();
        }
    }
}
