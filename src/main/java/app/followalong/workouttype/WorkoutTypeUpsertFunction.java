/*
 * Serves as the transaction body for performSync: withTransaction invokes it with a continuation,
 * and it passes the DAO and the item buffer to SyncProcessor.applySync, returning that call's
 * result.
 */
package app.followalong.workouttype;

import kotlin.coroutines.Continuation;

import app.contentsync.DoubleBuffer;

import kotlin.jvm.functions.Function1;


public final class WorkoutTypeUpsertFunction implements Function1 {
    public final WorkoutTypeDaoImpl dao;
    public final DoubleBuffer workoutType;

    public WorkoutTypeUpsertFunction(WorkoutTypeDaoImpl workoutTypeDaoImpl, DoubleBuffer doubleBuffer) {
        this.dao = workoutTypeDaoImpl;
        this.workoutType = doubleBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        WorkoutTypeDaoImpl workoutTypeDaoImpl = this.dao;
        return SyncProcessor.applySync(workoutTypeDaoImpl, this.workoutType, continuation);
    }
}
