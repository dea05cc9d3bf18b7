/*
 * Deletes the rows matched by the DAO's delete-by-timestamp statement for one timestamp, inside a
 * transaction, using the same acquire, transaction, release order as ClearInProgressCallable.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByTimestampCallable implements Callable<Unit> {
    public final TrainWorkoutInProgressDao_Impl dao;
    /**
     * Bound as the statement's first parameter on every call.
     */
    public final long timestamp;

    public DeleteByTimestampCallable(TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl, long j10) {
        this.dao = trainWorkoutInProgressDao_Impl;
        this.timestamp = j10;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() {
        TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = this.dao;
        SharedSQLiteStatement sharedSqliteStatement = trainWorkoutInProgressDao_Impl.deleteByTimestampStatement;
        RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
        SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        // SQLite parameter indices start at 1, so this fills the first placeholder; it is bound on
        // each call because the acquired statement object is shared and reused between calls.
        acquire.bindLong(1, this.timestamp);
        try {
            appDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marking success before the finally is what makes endTransaction commit; an
                // exception from the update skips it and the delete is rolled back.
                appDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(acquire);
        }
    }
}
