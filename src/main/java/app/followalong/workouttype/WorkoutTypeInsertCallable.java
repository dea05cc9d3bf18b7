/*
 * Inserts a list of workout types in one transaction on behalf of upsertItems and returns Unit to
 * the coroutine caller.
 */
package app.followalong.workouttype;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WorkoutTypeInsertCallable implements Callable {
    public final WorkoutTypeDaoImpl dao;
    public final List workoutTypes;

    public WorkoutTypeInsertCallable(WorkoutTypeDaoImpl workoutTypeDaoImpl, ArrayList arrayList) {
        this.dao = workoutTypeDaoImpl;
        this.workoutTypes = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        WorkoutTypeDaoImpl workoutTypeDaoImpl = this.dao;
        ContentRoomDatabase appDatabase = workoutTypeDaoImpl.database;
        appDatabase.beginTransaction();
        try {
            workoutTypeDaoImpl.insertionAdapter.insert(this.workoutTypes);
            // Only reached if every insert succeeded; if insert throws, endTransaction in the
            // finally block runs without this mark and the whole batch is rolled back.
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
