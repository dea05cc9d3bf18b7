package app.equipment2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.database.SqlQuery;
import converters.DateConverter;
import app.database.util.CursorColumns;
import app.database.util.CursorQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class QueryEquipmentFiltersCallable implements Callable {
    public final EquipmentFilterDao dao;
    public final SqlQuery statement;

    public QueryEquipmentFiltersCallable(EquipmentFilterDao equipmentFilterDao, SqlQuery sqlQuery) {
        this.dao = equipmentFilterDao;
        this.statement = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        Cursor cursor = CursorQuery.query(this.dao.database, this.statement, false);
        try {
            int idIndex = CursorColumns.indexOf(cursor, "");
            int createdAtIndex = CursorColumns.indexOf(cursor, "createdAt");
            int updatedAtIndex = CursorColumns.indexOf(cursor, "updatedAt");
            int nameIndex = CursorColumns.indexOf(cursor, "name");
            int slugIndex = CursorColumns.indexOf(cursor, "slug");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(idIndex);
                Long valueOf = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                Date createdAt = DateConverter.fromTimestamp(valueOf);
                Long valueOf2 = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                arrayList.add(new WorkoutEquipmentFilterEntity(string, createdAt, DateConverter.fromTimestamp(valueOf2), cursor.getString(nameIndex), cursor.getString(slugIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
