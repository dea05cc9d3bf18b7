/*
 * Deletes the workout equipment rows whose ids are in a given list as one Room transaction, and
 * returns Unit for coroutine callers.
 */
package app.equipment;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteWorkoutEquipmentCallable implements Callable {
    public final List ids;

    public final WorkoutEquipmentDaoImpl dao;

    public DeleteWorkoutEquipmentCallable(WorkoutEquipmentDaoImpl dao_, ArrayList arrayList) {
        dao = dao_;
        ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder sb = TextBuilderHelper.newStringBuilder("DELETE FROM workoutequipment WHERE id in (");
        // The number of placeholders built here must equal the size of ids, since the loop below
        // binds one string per id starting at index 1. For ids [a, b] it binds index 1 to a and
        // index 2 to b.
        String sql = DeleteStatementHelper.joinPlaceholders(ids, sb, ")");
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);
        int idx = 1;
        for (String id : (List<String>) ids) {
            statement.bindString(idx, id);
            idx++;
        }
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful has not run, ending the transaction rolls back the
            // delete.
            db.endTransaction();
        }
    }
}
