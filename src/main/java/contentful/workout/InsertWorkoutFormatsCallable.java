/*
 * Inserts a list of workout formats through the DAO's insertion adapter inside one transaction, so
 * a throw from any insert leaves none of the list committed.
 */
package contentful.workout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertWorkoutFormatsCallable implements Callable<Unit> {
    public final WorkoutFormatDao_Impl dao;
    public final List<WorkoutFormatEntity> workoutFormats;

    public InsertWorkoutFormatsCallable(WorkoutFormatDao_Impl workoutFormatDao_Impl, ArrayList arrayList) {
        this.dao = workoutFormatDao_Impl;
        this.workoutFormats = arrayList;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() {
        WorkoutFormatDao_Impl workoutFormatDao_Impl = this.dao;
        workoutFormatDao_Impl.database.beginTransaction();
        try {
            // The adapter binds and runs its INSERT OR REPLACE once per element; an empty list
            // writes nothing and the empty transaction still commits.
            workoutFormatDao_Impl.insertAdapter.insert(this.workoutFormats);
            workoutFormatDao_Impl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            workoutFormatDao_Impl.database.endTransaction();
        }
    }
}
