package app.followalong.difficulty;

import app.contentsync.DoubleBuffer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The transaction body of WorkoutDaoImpl.syncChanges: the single argument is the transaction's
 * Continuation, and the work goes to WorkoutSyncRepository.runSync with the DAO and the buffer.
 */
public final class SyncChangesCallable implements Function1 {
    public final WorkoutDaoImpl dao;
    public final DoubleBuffer input;

    public SyncChangesCallable(WorkoutDaoImpl dao, DoubleBuffer input) {
        this.dao = dao;
        this.input = input;
    }

    @Override
    public final Object invoke(Object obj) {
        return WorkoutSyncRepository.runSync(this.dao, this.input, (Continuation) obj);
    }
}
