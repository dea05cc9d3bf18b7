/*
 * Writes a list of equipment entities through the DAO's insert adapter inside one transaction, so
 * either all rows are stored or, if an exception is thrown, none are.
 */
package app.equipment;

import androidx.room.RoomDatabase;


import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertWorkoutEquipmentCallable implements Callable {
    public final List items;

    public final WorkoutEquipmentDaoImpl dao;

    public InsertWorkoutEquipmentCallable(WorkoutEquipmentDaoImpl dao_, ArrayList arrayList) {
        dao = dao_;
        items = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            // The adapter's statement is INSERT OR REPLACE, so a row with an existing id is
            // overwritten instead of failing.
            dao.insertAdapter.insert(items);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
