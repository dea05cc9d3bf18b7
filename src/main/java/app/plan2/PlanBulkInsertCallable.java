/*
 * Inserts a prepared list of plan entities as one database transaction when call() runs, hands row
 * binding to the DAO's insertion adapter, and returns Kotlin's Unit.
 */
package app.plan2;

import androidx.room.RoomDatabase;


import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlanBulkInsertCallable implements Callable<Unit> {
    public final PlanDaoImpl dao;
    public final List<PlanEntity> plans;

    public PlanBulkInsertCallable(PlanDaoImpl dao, ArrayList<PlanEntity> list) {
        this.dao = dao;
        this.plans = list;
    }

    @Override
    @NonNull
    public Unit call() {
        RoomDatabase __db = dao.database;
        __db.beginTransaction();
        try {
            dao.insertionAdapter.insert(plans);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back
            // the whole batch rather than keeping some of the rows.
            __db.endTransaction();
        }
    }
}
