package app.train.progress;

import B3.F_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.train.entity.ExerciseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrainExerciseQueryCallable implements Callable<List<ExerciseEntity>> {
    public final TrainExerciseDao_Impl dao;
    public final F_2 statement;

    public TrainExerciseQueryCallable(TrainExerciseDao_Impl trainExerciseDao_Impl, F_2 sqlQuery) {
        this.dao = trainExerciseDao_Impl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final List<ExerciseEntity> call() {
        Cursor query = D3.b_2.b(this.dao.database, this.statement, false);
        try {
            int columnIndexOrThrow = D3.a_2.b(query, "");
            int columnIndexOrThrow2 = D3.a_2.b(query, "elteTorId");
            int columnIndexOrThrow3 = D3.a_2.b(query, "sectionId");
            int columnIndexOrThrow4 = D3.a_2.b(query, "roundId");
            int columnIndexOrThrow5 = D3.a_2.b(query, "setGroupId");
            int columnIndexOrThrow6 = D3.a_2.b(query, "stepId");
            int columnIndexOrThrow7 = D3.a_2.b(query, "isCompleted");
            int columnIndexOrThrow8 = D3.a_2.b(query, "weight");
            int columnIndexOrThrow9 = D3.a_2.b(query, "reps");
            int columnIndexOrThrow10 = D3.a_2.b(query, "time");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ExerciseEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.isNull(columnIndexOrThrow8) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10))));
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.j();
        }
    }
}
