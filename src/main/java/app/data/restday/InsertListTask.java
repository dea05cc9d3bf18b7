/*
 * Inserts the given list through the DAO's insert adapter inside one transaction and returns
 * Kotlin's Unit; if the insert throws, success is not marked and endTransaction in finally rolls
 * back the whole batch.
 */
package app.data.restday;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListTask implements Callable<Object> {
    public final List items;
    public final WorkoutDao dao;

    public InsertListTask(WorkoutDao workoutDao, ArrayList arrayList) {
        this.dao = workoutDao;
        this.items = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        WorkoutDao workoutDao = this.dao;
        workoutDao.database.beginTransaction();
        try {
            workoutDao.insertAdapter.insert((List) this.items);
            workoutDao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            workoutDao.database.endTransaction();
        }
    }
}
