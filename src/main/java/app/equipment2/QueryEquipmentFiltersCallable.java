/*
 * Runs a prepared SELECT on the workoutequipmentfilter table and turns each cursor row into a
 * WorkoutEquipmentFilterEntity, returning them as a list in cursor order.
 * EquipmentFilterDao.resolveConflicts builds and binds the query. This callable releases it when
 * done, so each query object serves one call only.
 */
package app.equipment2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.RoomSQLiteQuery;
import converters.DateConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class QueryEquipmentFiltersCallable implements Callable {
    public final EquipmentFilterDao dao;
    public final RoomSQLiteQuery statement;

    public QueryEquipmentFiltersCallable(EquipmentFilterDao equipmentFilterDao, RoomSQLiteQuery sqlQuery) {
        this.dao = equipmentFilterDao;
        this.statement = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        // No cancellation signal is passed here, and false means the cursor is not copied into
        // memory first.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are looked up once by column name before the loop; a missing column throws
            // instead of reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
            // Sizing the list to the row count avoids regrowing it while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(idIndex);
                // isNull is checked before getLong, so a NULL timestamp reaches the converter as a
                // null Long rather than as a number.
                Long valueOf = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                Date createdAt = DateConverter.fromTimestamp(valueOf);
                Long valueOf2 = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                arrayList.add(new WorkoutEquipmentFilterEntity(string, createdAt, DateConverter.fromTimestamp(valueOf2), cursor.getString(nameIndex), cursor.getString(slugIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing hands the query back to Room's pool, and this happens even when reading a
            // row throws.
            this.statement.release();
        }
    }
}
