/*
 * Supplies the insert SQL for TrainExercise and binds an ExerciseEntity's fields into it by
 * position; EntityInsertionAdapter compiles the statement and calls bind once for each entity
 * inserted.
 */
package app.train.progress;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import entity.ExerciseEntity;

public final class TrainExerciseInsertAdapter extends EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so 0 is never written as an id; the ten
        // placeholders follow the column list, which bind fills by the same indices.
        return "INSERT OR REPLACE INTO `TrainExercise` (`id`,`elteTorId`,`sectionId`,`roundId`,`setGroupId`,`stepId`,`isCompleted`,`weight`,`reps`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement sqliteStatement, @NonNull Object obj) {
        ExerciseEntity exerciseEntity2 = (ExerciseEntity) obj;
        sqliteStatement.bindLong(1, exerciseEntity2.id);
        sqliteStatement.bindString(2, exerciseEntity2.elteTorId);
        sqliteStatement.bindLong(3, exerciseEntity2.sectionId);
        sqliteStatement.bindLong(4, exerciseEntity2.roundId);
        sqliteStatement.bindLong(5, exerciseEntity2.setGroupId);
        sqliteStatement.bindString(6, exerciseEntity2.stepId);
        // Stored as 1 or 0; TrainExerciseQueryCallable reads any nonzero value back as true.
        sqliteStatement.bindLong(7, exerciseEntity2.isCompleted ? 1L : 0L);
        Double d = exerciseEntity2.weight;
        // weight, reps and time are nullable boxes: a null is bound as SQL NULL, because unboxing
        // it would throw a NullPointerException.
        if (d == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindDouble(8, d);
        }
        Integer reps = exerciseEntity2.reps;
        if (reps == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindLong(9, reps.intValue());
        }
        Long l = exerciseEntity2.time;
        if (l == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindLong(10, l.longValue());
        }
    }

    public TrainExerciseInsertAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
