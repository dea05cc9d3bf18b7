package app.dratavio.workouttype;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import room.SqlQuery;

import roomutil.CursorColumns;
import roomutil.CursorQuery;

import converters.DateConverter;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class WorkoutTypesByIdsCallable implements Callable {
    public final WorkoutTypeDaoImpl dao;
    public final SqlQuery statement;

    public WorkoutTypesByIdsCallable(WorkoutTypeDaoImpl workoutTypeDaoImpl, SqlQuery sqlQuery) {
        this.dao = workoutTypeDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        Long createdAtMillis;
        WorkoutTypeDaoImpl workoutTypeDaoImpl = this.dao;
        ContentRoomDatabase appDatabase = workoutTypeDaoImpl.database;
        DateConverter dateConverter = workoutTypeDaoImpl.converters;
        SqlQuery sqlQuery = this.statement;
        Cursor cursor = CursorQuery.query(appDatabase, sqlQuery, false);
        try {
            int idIndex = CursorColumns.indexOf(cursor, "");
            int createdAtIndex = CursorColumns.indexOf(cursor, "createdAt");
            int updatedAtIndex = CursorColumns.indexOf(cursor, "updatedAt");
            int titleIndex = CursorColumns.indexOf(cursor, "title");
            int slugIndex = CursorColumns.indexOf(cursor, "slug");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(idIndex);
                if (cursor.isNull(createdAtIndex)) {
                    createdAtMillis = null;
                } else {
                    createdAtMillis = Long.valueOf(cursor.getLong(createdAtIndex));
                }
                dateConverter.getClass();
                Date createdAt = DateConverter.toDate(createdAtMillis);
                Long updatedAtMillis = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                dateConverter.getClass();
                arrayList.add(new WorkoutTypeEntity(string, createdAt, DateConverter.toDate(updatedAtMillis), cursor.getString(titleIndex), cursor.getString(slugIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }
}
