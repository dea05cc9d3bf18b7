package contentful.workout;

import B3.B_2;
import B3.F_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.converter.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutFormatQueryCallable implements Callable<List<WorkoutFormatEntity>> {
    public final WorkoutFormatDao_Impl dao;
    public final F_2 statement;

    public WorkoutFormatQueryCallable(WorkoutFormatDao_Impl workoutFormatDao_Impl, F_2 sqlQuery) {
        this.dao = workoutFormatDao_Impl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final List<WorkoutFormatEntity> call() {
        WorkoutFormatDao_Impl workoutFormatDao_Impl = this.dao;
        B_2 appDatabase = workoutFormatDao_Impl.database;
        DateConverter converters = workoutFormatDao_Impl.converters;
        F_2 sqlQuery = this.statement;
        Cursor query = D3.b_2.b(appDatabase, sqlQuery, false);
        try {
            int columnIndexOrThrow = D3.a_2.b(query, "");
            int columnIndexOrThrow2 = D3.a_2.b(query, "createdAt");
            int columnIndexOrThrow3 = D3.a_2.b(query, "updatedAt");
            int columnIndexOrThrow4 = D3.a_2.b(query, "title");
            int columnIndexOrThrow5 = D3.a_2.b(query, "slug");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                Long valueOf = query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2));
                converters.getClass();
                Date fromTimestamp = DateConverter.fromTimestamp(valueOf);
                Long valueOf2 = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                Date fromTimestamp2 = DateConverter.fromTimestamp(valueOf2);
                String string2 = query.getString(columnIndexOrThrow4);
                String string3 = query.getString(columnIndexOrThrow5);
                WorkoutFormatEntity workoutFormatEntity = new WorkoutFormatEntity(string, fromTimestamp, fromTimestamp2, string2, string3);
                arrayList.add(workoutFormatEntity);
            }
            return arrayList;
        } finally {
            query.close();
            sqlQuery.j();
        }
    }
}
