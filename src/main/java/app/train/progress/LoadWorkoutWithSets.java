/*
 * Loads the in-progress workout together with its exercise lists as a WorkoutEntity inside one
 * database transaction. call() first scans the cursor to collect each distinct workoutId into a
 * map of empty lists and hands that map to the dao's fillExercises. It then rewinds and builds the
 * entity from the first row plus the list stored under that row's workoutId. It returns null when
 * the query yields no row, and the query is released after the single call.
 */
package app.train.progress;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import entity.ExerciseEntity;
import entity.TrainWorkoutInProgressProperties;
import entity.WorkoutEntity;

import android.database.Cursor;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class LoadWorkoutWithSets implements Callable {

    public final RoomSQLiteQuery query;

    public final TrainWorkoutInProgressDao_Impl dao;

    public LoadWorkoutWithSets(TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl, RoomSQLiteQuery sqlQuery) {
        this.dao = trainWorkoutInProgressDao_Impl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = this.dao;
        RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
        DateConverter converters = trainWorkoutInProgressDao_Impl.converters;
        // The transaction wraps both the cursor read and the fillExercises call. endTransaction in
        // the outer finally closes it on every path.
        appDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(appDatabase, this.query, true);
            try {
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
                // Keys are workoutId values, and fillExercises receives each key's list through
                // this map.
                ArrayMap<String, ArrayList<ExerciseEntity>> arrayMap = new ArrayMap<>();
                while (query.moveToNext()) {
                    String string = query.getString(columnIndexOrThrow);
                    // A key is added only the first time it is seen, so repeated workoutIds across
                    // rows share one list.
                    if (!arrayMap.containsKey(string)) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row after the key scan, so moveToFirst below reads
                // row zero again.
                query.moveToPosition(-1);
                trainWorkoutInProgressDao_Impl.fillExercises(arrayMap);
                WorkoutEntity workoutEntity = null;
                if (query.moveToFirst()) {
                    String string2 = query.getString(columnIndexOrThrow);
                    String string3 = query.getString(columnIndexOrThrow2);
                    String string4 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    String string5 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    Long valueOf = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                    // getClass() only null-checks the converters field, since fromTimestamp is
                    // static.
                    converters.getClass();
                    Date date = DateConverter.fromTimestamp(valueOf);
                    // A null startDate throws here, which skips setTransactionSuccessful, so the
                    // transaction ends unmarked.
                    if (date != null) {
                        Date date2 = DateConverter.fromTimestamp(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)));
                        TrainWorkoutInProgressProperties trainWorkoutInProgressProperties = new TrainWorkoutInProgressProperties(string2, string3, string4, string5, date, date2, query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        // The list is looked up by this row's workoutId, so it is the same
                        // instance put in the map during the scan and passed to fillExercises.
                        ArrayList<ExerciseEntity> arrayList = arrayMap.get(query.getString(columnIndexOrThrow));
                        workoutEntity = new WorkoutEntity(trainWorkoutInProgressProperties, arrayList);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                }
                // Marked successful only after the entity is built. Any earlier exception leaves
                // the transaction unmarked when endTransaction runs.
                appDatabase.setTransactionSuccessful();
                return workoutEntity;
            } finally {
                query.close();
                this.query.release();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }
}
