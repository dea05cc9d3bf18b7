/*
 * Runs a prepared equipment query and turns each cursor row into a WorkoutEquipmentEntity,
 * converting the stored timestamps into dates with the DAO's converter. This callable owns the
 * query object: it is released after the single call, so the callable cannot be run twice.
 */
package app.equipment;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ReadWorkoutEquipmentCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final WorkoutEquipmentDaoImpl dao;

    public ReadWorkoutEquipmentCallable(WorkoutEquipmentDaoImpl _this, RoomSQLiteQuery _statement) {
        dao = _this;
        query = _statement;
    }

    @Override
    @NonNull
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Column indices are looked up by name once, before the loop. A result set that lacks
            // any of the five columns throws here.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                // A NULL column becomes a null Long rather than 0, and the converter receives that
                // null unchanged.
                Long createdAtMs = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                Date createdAt = dao.converter.fromTimestamp(createdAtMs);
                Long updatedAtMs = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                entities.add(new WorkoutEquipmentEntity(id, createdAt, dao.converter.fromTimestamp(updatedAtMs), cursor.getString(nameIndex), cursor.getString(slugIndex)));
            }
            return entities;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
