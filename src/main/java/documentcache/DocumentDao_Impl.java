/*
 * Room data-access object for the document table. Each operation wraps its work in a callable or
 * lambda and hands it to Room's coroutine helpers, which suspend the caller until the database
 * work finishes. Deletes and inserts go through CoroutinesRoom.execute with the transaction flag
 * set, and the slug lookup runs as a cancellable read. runInTransaction runs
 * DocumentDao.syncDocuments inside withTransaction. The database, insert adapter and date
 * converter held here are read by the helper classes in this package.
 */
package documentcache;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;


import converters.DateConverter;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;

public final class DocumentDao_Impl extends DocumentDao {
    public final DateConverter dateConverter = new DateConverter();
    public final RoomDatabase database;
    public final DocumentInsertAdapter insertAdapter;

    public DocumentDao_Impl(@NonNull ContentRoomDatabase database) {
        this.database = database;
        // The adapter keeps this DAO so that it can reach dateConverter while binding entities.
        insertAdapter = new DocumentInsertAdapter(this, database);
    }

    @Override
    public final Object delete(ArrayList ids, Continuation continuation) {
        DocumentDeleteCallable callable = new DocumentDeleteCallable(this, ids);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object getBySlug(String slug, Continuation continuation) {
        // In SQLite, LIKE matches ASCII letters case-insensitively, and any % or _ in the slug
        // acts as a wildcard.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM document WHERE slug LIKE ?", 1);
        query.bindString(1, slug);
        CancellationSignal signal = new CancellationSignal();
        DocumentBySlugCallable callable = new DocumentBySlugCallable(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object insert(ArrayList documents, Continuation continuation) {
        DocumentInsertListCallable callable = new DocumentInsertListCallable(this, documents);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object runInTransaction(DoubleBuffer doubleBuffer, Continuation saveContinuation) {
        DocumentSyncLambda lambda = new DocumentSyncLambda(this, doubleBuffer);
        return RoomDatabaseKt.withTransaction(database, lambda, saveContinuation);
    }
}
