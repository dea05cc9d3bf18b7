/*
 * Room-backed TrainExerciseDao for the TrainExercise table. Each suspend method wraps its SQL work
 * in a Callable and passes it, with the caller's continuation, to CoroutinesRoom.execute, which
 * runs it off the calling thread and resumes the coroutine with the result. The two writes pass
 * true for the transaction flag and open their own transaction inside the Callable. The read
 * passes false with a CancellationSignal and leaves cursor mapping to TrainExerciseQueryCallable.
 * The insert adapter and delete statement are built once in the constructor and reused by every
 * call.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import entity.ExerciseEntity;

import com.gartedor.train.database.TrainProgressDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrainExerciseDao_Impl implements TrainExerciseDao {
    /**
     * The same TrainProgressDatabase passed to the constructor; TrainExerciseQueryCallable also
     * reads it through this field.
     */
    public final RoomDatabase database;
    public final TrainExerciseDeleteAllQuery deleteAllStatement;
    public final TrainExerciseInsertAdapter insertAdapter;

    public TrainExerciseDao_Impl(@NonNull TrainProgressDatabase trainProgressDatabase) {
        this.database = trainProgressDatabase;
        this.insertAdapter = new TrainExerciseInsertAdapter(trainProgressDatabase);
        this.deleteAllStatement = new TrainExerciseDeleteAllQuery(trainProgressDatabase);
    }

    @Override // app.train.progress.TrainExerciseDao
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The anonymous Callable follows the acquire, transaction, release order of
        // ClearInProgressCallable, with the shared delete-all statement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainExerciseDao_Impl trainExerciseDao_Impl = TrainExerciseDao_Impl.this;
                SharedSQLiteStatement sharedSqliteStatement = trainExerciseDao_Impl.deleteAllStatement;
                RoomDatabase appDatabase = trainExerciseDao_Impl.database;
                SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
                try {
                    appDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.TrainExerciseDao
    public final Object getAllExercises(Continuation<? super java.util.List<ExerciseEntity>> continuation) {
        // The query has no placeholders, so it is acquired with an argument count of 0;
        // TrainExerciseQueryCallable releases it once the cursor has been read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TrainExercise", 0);
        // false marks this as a read; the CancellationSignal lets Room stop the running query when
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new TrainExerciseQueryCallable(this, acquire), continuation);
    }

    @Override // app.train.progress.TrainExerciseDao
    public final Object insertExercise(final ExerciseEntity exerciseEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainExerciseDao_Impl trainExerciseDao_Impl = TrainExerciseDao_Impl.this;
                trainExerciseDao_Impl.database.beginTransaction();
                try {
                    // The adapter runs an INSERT OR REPLACE and sends an id of 0 as NULL; a throw
                    // here skips the success mark, so nothing is committed.
                    trainExerciseDao_Impl.insertAdapter.insert(exerciseEntity);
                    trainExerciseDao_Impl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    trainExerciseDao_Impl.database.endTransaction();
                }
            }
        }, continuation);
    }
}
