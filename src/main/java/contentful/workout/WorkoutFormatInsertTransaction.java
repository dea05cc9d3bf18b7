/*
 * Kotlin one-argument function passed to withTransaction by WorkoutFormatDao_Impl; it receives the
 * coroutine continuation and forwards the DAO and the buffered formats to WorkoutSyncer.syncBatch,
 * so that work runs inside the transaction.
 */
package contentful.workout;

import kotlin.coroutines.Continuation;

import app.contentsync.DoubleBuffer;

import kotlin.jvm.functions.Function1;

public final class WorkoutFormatInsertTransaction implements Function1 {
    public final WorkoutFormatDao_Impl dao;
    public final DoubleBuffer formats;

    public WorkoutFormatInsertTransaction(WorkoutFormatDao_Impl workoutFormatDao_Impl, DoubleBuffer doubleBuffer) {
        this.dao = workoutFormatDao_Impl;
        this.formats = doubleBuffer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return WorkoutSyncer.syncBatch(this.dao, this.formats, continuation);
    }
}
