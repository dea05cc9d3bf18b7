/*
 * Adapts a call to ExerciseSyncer.saveAll into the suspend lambda that
 * RoomDatabaseKt.withTransaction expects; the lambda's single argument is the Continuation.
 */
package app.exercise2;

import app.contentsync.DoubleBuffer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ExerciseQueryAction implements Function1 {
    public final ExerciseDao_Impl dao;
    public final DoubleBuffer request;

    public ExerciseQueryAction(ExerciseDao_Impl exerciseDao_Impl, DoubleBuffer doubleBuffer) {
        this.dao = exerciseDao_Impl;
        this.request = doubleBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming object is cast to Continuation and passed to saveAll together with the DAO
        // and the request.
        return ExerciseSyncer.saveAll(this.dao, this.request, (Continuation) obj);
    }
}
