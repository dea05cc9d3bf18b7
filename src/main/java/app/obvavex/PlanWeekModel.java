package app.obvavex;

import app.contentsync.DoubleBuffer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The transaction body of DrataVioWorkoutDao_Impl.syncChanges: the single argument is the
 * transaction's Continuation, and the work goes to DrataVioSyncer.performSync with the DAO and
 * the buffer.
 */
public final class PlanWeekModel implements Function1 {
    public final DrataVioWorkoutDao_Impl dao;
    public final DoubleBuffer changes;

    public PlanWeekModel(DrataVioWorkoutDao_Impl dao, DoubleBuffer changes) {
        this.dao = dao;
        this.changes = changes;
    }

    @Override
    public final Object invoke(Object obj) {
        return DrataVioSyncer.Companion.performSync(this.dao, this.changes, (Continuation) obj);
    }
}
