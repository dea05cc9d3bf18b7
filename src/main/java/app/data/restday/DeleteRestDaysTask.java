/*
 * Deletes the restday rows whose ids appear in the given list with one compiled statement, runs it
 * inside a transaction on the DAO's database, and returns Kotlin's Unit.
 */
package app.data.restday;

import app.scenarioteaser.DeleteStatementHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.media.TextBuilderHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteRestDaysTask implements Callable<Object> {
    public final List ids;
    public final WorkoutDao dao;

    public DeleteRestDaysTask(WorkoutDao workoutDao, ArrayList arrayList) {
        this.dao = workoutDao;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder m = TextBuilderHelper.newStringBuilder("DELETE FROM restday WHERE id in (");
        String sb = DeleteStatementHelper.buildInClause(this.ids, m, ")");
        WorkoutDao workoutDao = this.dao;
        SupportSQLiteStatement compileStatement = workoutDao.database.compileStatement(sb);
        // Parameters are 1-based: for ids ["a","b"], "a" binds to 1 and "b" to 2, so the built
        // clause must hold one placeholder per id, in list order; elements that are not Strings
        // fail the cast.
        int i = 1;
        for (String str : (List<String>) this.ids) {
            compileStatement.bindString(i, str);
            i++;
        }
        // If the delete throws, success is never marked and endTransaction in finally rolls it
        // back.
        workoutDao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            workoutDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            workoutDao.database.endTransaction();
        }
    }
}
