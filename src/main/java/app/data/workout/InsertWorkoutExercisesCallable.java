/*
 * Writes a list of WorkoutExerciseEntity rows through the DAO's insertion adapter in one
 * transaction and returns Unit. The adapter's statement is INSERT OR REPLACE, so a row that
 * conflicts on a key overwrites the stored one.
 */
package app.data.workout;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertWorkoutExercisesCallable implements Callable {
    public final WorkoutExerciseDaoImpl workoutExerciseDao;
    public final List workoutExercises;

    public InsertWorkoutExercisesCallable(WorkoutExerciseDaoImpl workoutExerciseDao, ArrayList workoutExercises) {
        this.workoutExerciseDao = workoutExerciseDao;
        this.workoutExercises = workoutExercises;
    }

    @Override
    @NonNull
    public final Object call() {
        final WorkoutExerciseDaoImpl workoutExerciseDao = this.workoutExerciseDao;
        final RoomDatabase appDatabase = workoutExerciseDao.database;
        // All rows commit together. If insert throws partway, setTransactionSuccessful is skipped
        // and endTransaction undoes every row in the batch.
        appDatabase.beginTransaction();
        try {
            workoutExerciseDao.insertionAdapter.insert(this.workoutExercises);
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
