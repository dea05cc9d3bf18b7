/*
 * Inserts a batch of Home rows in one transaction through the DAO's insert adapter, so on an
 * exception none of the batch is kept.
 */
package app.home.sync;

import androidx.room.RoomDatabase;


import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HomeInsertCallable implements Callable {

    public final HomeDaoImpl dao;

    public final List homes;

    public HomeInsertCallable(HomeDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.homes = list;
    }

    @NonNull
    @Override
    public final Object call() {
        HomeDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The adapter binds and executes each Home in turn; a failure part-way leaves
            // setTransactionSuccessful unreached, so endTransaction rolls back the rows already
            // inserted.
            dao.insertAdapter.insert((List) this.homes);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
