package app.obvavex;

import app.contentsync.DoubleBuffer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The transaction body of FollowAlongWorkoutDao_Impl.syncChanges: the single argument is the
 * transaction's Continuation, and the work goes to FollowAlongSyncer.performSync with the DAO and
 * the buffer.
 */
public final class PlanWeekModel implements Function1 {
    public final FollowAlongWorkoutDao_Impl dao;
    public final DoubleBuffer changes;

    public PlanWeekModel(FollowAlongWorkoutDao_Impl dao, DoubleBuffer changes) {
        this.dao = dao;
        this.changes = changes;
    }

    @Override
    public final Object invoke(Object obj) {
        return FollowAlongSyncer.Companion.performSync(this.dao, this.changes, (Continuation) obj);
    }
}
