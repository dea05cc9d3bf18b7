/*
 * Deletes the WorkoutExercise rows whose ids are in a given list, as a Callable that the DAO hands
 * to Room's coroutine executor. call() builds the SQL text from a DELETE prefix, the id list and a
 * closing parenthesis, compiles it on the DAO's database, binds one id per position, and runs the
 * update inside a transaction before returning Unit.
 */
package app.data.workout;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;

import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteWorkoutExercisesByIdCallable implements Callable {
    public final WorkoutExerciseDaoImpl workoutExerciseDao;
    public final List exerciseIds;

    public DeleteWorkoutExercisesByIdCallable(WorkoutExerciseDaoImpl workoutExerciseDao, ArrayList exerciseIds) {
        this.workoutExerciseDao = workoutExerciseDao;
        this.exerciseIds = exerciseIds;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("DELETE FROM workoutexercise WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(this.exerciseIds, newStringBuilder, ")");
        WorkoutExerciseDaoImpl workoutExerciseDao = this.workoutExerciseDao;
        SupportSQLiteStatement compileStatement = workoutExerciseDao.database.compileStatement(sql);
        Iterator it = this.exerciseIds.iterator();
        int index = 1;
        while (it.hasNext()) {
            // Positions are 1-based and follow list order. Every element must be a String, or the
            // cast throws ClassCastException.
            compileStatement.bindString(index, (String) it.next());
            index++;
        }
        RoomDatabase appDatabase = workoutExerciseDao.database;
        // Compiling and binding happen before the transaction starts. If executeUpdateDelete
        // throws, setTransactionSuccessful is skipped and the finally block rolls the delete back.
        appDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
