/*
 * Adapts HomeDao.upsertHomes to the single-argument suspend function that Room's withTransaction
 * expects, carrying the DAO and the request until Room invokes it with a continuation.
 */
package app.home.sync;

import kotlin.coroutines.Continuation;

import app.contentsync.DoubleBuffer;

import kotlin.jvm.functions.Function1;

// Runs the base upsert implementation inside the Room transaction.
public final class HomeSyncTransaction implements Function1 {

    public final HomeDaoImpl dao;

    public final DoubleBuffer request;

    public HomeSyncTransaction(HomeDaoImpl dao, DoubleBuffer doubleBuffer) {
        this.dao = dao;
        this.request = doubleBuffer;
    }

    @Override
    public final Object invoke(Object $completion) {
        // The only argument is the continuation supplied by withTransaction, and upsertHomes'
        // return value goes back to Room unchanged.
        return HomeDao.upsertHomes(this.dao, this.request, (Continuation) $completion);
    }
}
