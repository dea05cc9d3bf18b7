package app.equipment;

import B3.F_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ReadWorkoutEquipmentCallable implements Callable {
    public final F_2 query;

    public final WorkoutEquipmentDaoImpl dao;

    public ReadWorkoutEquipmentCallable(WorkoutEquipmentDaoImpl _this, F_2 _statement) {
        dao = _this;
        query = _statement;
    }

    @Override
    @NonNull
    public final Object call() {
        Cursor cursor = D3.b_2.b(dao.database, query, false);
        try {
            int idIndex = D3.a_2.b(cursor, "id");
            int createdAtIndex = D3.a_2.b(cursor, "createdAt");
            int updatedAtIndex = D3.a_2.b(cursor, "updatedAt");
            int nameIndex = D3.a_2.b(cursor, "name");
            int slugIndex = D3.a_2.b(cursor, "slug");
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                Long createdAtMs = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                Date createdAt = dao.converter.fromTimestamp(createdAtMs);
                Long updatedAtMs = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                entities.add(new WorkoutEquipmentEntity(id, createdAt, dao.converter.fromTimestamp(updatedAtMs), cursor.getString(nameIndex), cursor.getString(slugIndex)));
            }
            return entities;
        } finally {
            cursor.close();
            query.j();
        }
    }
}
