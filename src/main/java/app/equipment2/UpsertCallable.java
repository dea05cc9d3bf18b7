package app.equipment2;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertCallable implements Callable {
    public final EquipmentFilterDao dao;
    public final List items;

    public UpsertCallable(EquipmentFilterDao equipmentFilterDao, ArrayList arrayList) {
        this.dao = equipmentFilterDao;
        this.items = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        EquipmentFilterDao equipmentFilterDao = this.dao;
        ContentRoomDatabase appDatabase = equipmentFilterDao.database;
        appDatabase.beginTransaction();
        try {
            equipmentFilterDao.insertAdapter.insertAll(this.items);
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
