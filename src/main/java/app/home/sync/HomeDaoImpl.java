/*
 * Room data access for the home table. Each DAO method wraps its work in a small Callable or
 * function object and hands it to Room's coroutine helpers, which run it on Room's executors and
 * resume the given Continuation with the result. Deletes and inserts run as write transactions,
 * and the read yields at most one Home. Upsert delegates to HomeDao.upsertHomes inside
 * withTransaction. The helper classes read the database, the insert adapter and both converters
 * back through their dao reference.
 */
package app.home.sync;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;


import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;

import converters.DateConverter;
import converters.ListConverter;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;

public final class HomeDaoImpl extends HomeDao {

    public final RoomDatabase database;

    /**
     * Built in the constructor after database is set, because the adapter binds to that database;
     * HomeInsertCallable uses it for batch inserts.
     */
    public final HomeInsertAdapter insertAdapter;

    /**
     * Shared with HomeInsertAdapter and HomeQueryCallable, which reach both converters through
     * this DAO; the conversions themselves are static calls.
     */
    public final DateConverter dateConverter = new DateConverter();

    public final ListConverter listConverter = new ListConverter();

    public HomeDaoImpl(@NonNull ContentRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new HomeInsertAdapter(this, database);
    }

    @Override
    public final Object deleteByIds(ArrayList list, Continuation callback) {
        final HomeDeleteByIdsCallable callable = new HomeDeleteByIdsCallable(this, list);
        // The true flag makes Room treat this as a write and run it on its transaction executor;
        // the callable still opens its own transaction around the delete.
        return CoroutinesRoom.execute(database, true, callable, callback);
    }

    @Override
    public final Object getAllHomes(Continuation continuationImpl) {
        // Acquired from Room's pool with zero bind arguments; ownership passes to
        // HomeQueryCallable, which releases it after reading.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM home", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final HomeQueryCallable callable = new HomeQueryCallable(this, sqlQuery);
        // Room's execute cancels this signal if the calling coroutine is cancelled; the false flag
        // runs the read outside a transaction.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuationImpl);
    }

    @Override
    public final Object insertAll(ArrayList list, Continuation callback) {
        final HomeInsertCallable callable = new HomeInsertCallable(this, list);
        return CoroutinesRoom.execute(database, true, callable, callback);
    }

    @Override
    public final Object upsert(DoubleBuffer request, Continuation continuation) {
        final HomeSyncTransaction transaction = new HomeSyncTransaction(this, request);
        // withTransaction suspends until upsertHomes finishes and commits only if it completes
        // without throwing.
        return RoomDatabaseKt.withTransaction(database, transaction, continuation);
    }
}
