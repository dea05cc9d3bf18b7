/*
 * Runs the DAO's shared delete statement once inside a database transaction and returns Unit, so
 * the work can be handed to Room's coroutine runner as a Callable.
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

public final class ClearInProgressCallable implements Callable<Unit> {
    public final TrainWorkoutInProgressDao_Impl dao;

    public ClearInProgressCallable(TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl) {
        this.dao = trainWorkoutInProgressDao_Impl;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() {
        TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = this.dao;
        SharedSQLiteStatement sharedSqliteStatement = trainWorkoutInProgressDao_Impl.deleteStatement;
        RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
        // The statement is taken from the shared pool before the transaction opens, and the outer
        // finally hands it back through release even when beginTransaction or the update throws,
        // so later calls can reuse it.
        SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        try {
            appDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and ending
                // the transaction here rolls the delete back instead of committing it.
                appDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(acquire);
        }
    }
}
