/*
 * Runs the prepared SELECT from getAllExercises and turns each cursor row into an ExerciseEntity,
 * returning them in cursor order. Column indices are looked up by name once, before the loop. The
 * cursor and the RoomSQLiteQuery are both released in finally, whether mapping finishes or throws.
 */
package app.train.progress;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;

import entity.ExerciseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrainExerciseQueryCallable implements Callable<List<ExerciseEntity>> {
    public final TrainExerciseDao_Impl dao;
    /**
     * Acquired by getAllExercises; call releases it back to Room's pool at the end, so one
     * instance serves a single call.
     */
    public final RoomSQLiteQuery statement;

    public TrainExerciseQueryCallable(TrainExerciseDao_Impl trainExerciseDao_Impl, RoomSQLiteQuery sqlQuery) {
        this.dao = trainExerciseDao_Impl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final List<ExerciseEntity> call() {
        // false asks Room not to copy the cursor into memory first, and null passes no
        // CancellationSignal at this level.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if its column is missing, so a schema mismatch fails before any
            // row is mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "elteTorId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sectionId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "roundId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "setGroupId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "stepId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isCompleted");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "weight");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "reps");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "time");
            // Presized from the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow ExerciseEntity's constructor order. isCompleted becomes true
                // for any nonzero value, and weight, reps and time are checked with isNull first
                // because the primitive getters cannot return null; a NULL reps column gives null,
                // not 0.
                arrayList.add(new ExerciseEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.isNull(columnIndexOrThrow8) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10))));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, in both the normal and the
            // exception path.
            query.close();
            this.statement.release();
        }
    }
}
