/*
 * Inserts or replaces a list of tagged items in one transaction through the DAO's insert adapter,
 * then returns Unit for the coroutine caller.
 */
package app.tagging;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertCallable implements Callable {
    public final TaggedItemDao dao;
    public final List items;

    public UpsertCallable(TaggedItemDao dao, ArrayList arrayList) {
        this.dao = dao;
        this.items = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE means an item whose id already exists overwrites
            // that row.
            dao.insertAdapter.insert(items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If any insert throws, success is never marked, so ending the transaction rolls back
            // the whole batch.
            database.endTransaction();
        }
    }
}
