package app.equipment;

import B3.B_2;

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
        B_2 db = dao.database;
        db.c();
        try {
            dao.insertAdapter.f(items);
            db.q();
            return Unit.INSTANCE;
        } finally {
            db.l();
        }
    }
}
