/*
 * Runs the owner's insertion adapter over the held id list inside one database transaction,
 * wrapped as a Callable that returns Unit so Kotlin callers can run it as a unit of work.
 */
package app.workout.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteWorkoutsCallable implements Callable<Unit> {
    public final CommunityWorkoutDaoImpl owner;
    public final List workoutIds;

    public DeleteWorkoutsCallable(CommunityWorkoutDaoImpl owner, ArrayList workoutIds) {
        this.owner = owner;
        this.workoutIds = workoutIds;
    }

    @Override
    @NonNull
    public Unit call() {
        // The transaction always ends in finally, but it is committed only if
        // setTransactionSuccessful ran, so an exception from insert rolls the transaction back.
        this.owner.database.beginTransaction();
        try {
            this.owner.insertionAdapter.insert(this.workoutIds);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
