/*
 * Writes a list of workouts through the DAO's insert adapter inside one database transaction.
 * Room's coroutine executor calls it, and it returns Unit as a Kotlin suspend DAO method expects.
 */
package app.followalong.difficulty;

import androidx.room.RoomDatabase;


import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertWorkoutsCallable implements Callable<Unit> {
    public final WorkoutDaoImpl dao;
    public final List workouts;

    public InsertWorkoutsCallable(WorkoutDaoImpl workoutDaoImpl, ArrayList arrayList) {
        this.dao = workoutDaoImpl;
        this.workouts = arrayList;
    }

    @Override
    @NonNull
    public final Unit call() {
        RoomDatabase appDatabase = dao.database;
        // The transaction is marked successful only after insert returns. If insert throws, the
        // finally ends the transaction unmarked and every row rolls back.
        appDatabase.beginTransaction();
        try {
            dao.insertAdapter.insert(this.workouts);
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
