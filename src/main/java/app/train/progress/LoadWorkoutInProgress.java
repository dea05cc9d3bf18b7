/*
 * Reads the saved in-progress workout as one TrainWorkoutInProgressProperties, or returns null
 * when the query yields no row. call() runs the query held in the field against the database and
 * converter taken from the dao. It maps the first row's thirteen columns into the entity and
 * closes the cursor on every run. The query is released only in finalize, so the same instance can
 * run call() more than once.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import entity.TrainWorkoutInProgressProperties;

import android.database.Cursor;

import androidx.annotation.NonNull;

import converters.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class LoadWorkoutInProgress implements Callable {

    public final RoomSQLiteQuery query;
    public final TrainWorkoutInProgressDao_Impl dao;

    public LoadWorkoutInProgress(TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl, RoomSQLiteQuery sqlQuery) {
        this.dao = trainWorkoutInProgressDao_Impl;
        this.query = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = this.dao;
        RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
        DateConverter converters = trainWorkoutInProgressDao_Impl.converters;
        Cursor query = DBUtil.query(appDatabase, this.query, false);
        try {
            // Columns are found by name, so a result that lacks any of these thirteen columns
            // throws here before any row is read.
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
            // Only the first row is mapped. Extra rows are ignored, and an empty result leaves the
            // value null.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long valueOf = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                // getClass() only forces a null check on the dao's converters field, since
                // fromTimestamp is called statically.
                converters.getClass();
                Date date = DateConverter.fromTimestamp(valueOf);
                // startDate is required: a null Date from the converter throws instead of giving a
                // partial entity, while restTimerStartTime may stay null.
                if (date != null) {
                    // isBottomSheetOpen is stored as an integer, so 1 or any other nonzero value
                    // maps to true and 0 maps to false. planId, planName,
                    // workoutSetsRepsTrackingTypeStart and fromScreen turn SQL NULL into null.
                    trainWorkoutInProgressProperties = new TrainWorkoutInProgressProperties(string, string2, string3, string4, date, DateConverter.fromTimestamp(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6))), query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            return trainWorkoutInProgressProperties;
        } finally {
            query.close();
        }
    }

    /**
     * Releasing the query here rather than at the end of call() keeps it bound for repeated calls
     * until the object is garbage collected.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
