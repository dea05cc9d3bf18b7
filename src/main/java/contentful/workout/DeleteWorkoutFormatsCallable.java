/*
 * Deletes the workoutformat rows whose id is in the given list: it builds an IN clause sized to
 * the list, binds each id by position, and runs the delete inside one transaction.
 */
package contentful.workout;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteWorkoutFormatsCallable implements Callable<Unit> {
    public final WorkoutFormatDao_Impl dao;
    public final List<String> ids;

    public DeleteWorkoutFormatsCallable(WorkoutFormatDao_Impl workoutFormatDao_Impl, ArrayList arrayList) {
        this.dao = workoutFormatDao_Impl;
        this.ids = arrayList;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("DELETE FROM workoutformat WHERE id in (");
        // The bind loop below fills indices 1 to ids.size(), so the SQL built here needs exactly
        // one placeholder per id.
        String sql = DeleteStatementHelper.joinPlaceholders(this.ids, newStringBuilder, ")");
        WorkoutFormatDao_Impl workoutFormatDao_Impl = this.dao;
        // Compiled fresh on every call rather than shared, because the SQL text changes with the
        // number of ids.
        SupportSQLiteStatement compileStatement = workoutFormatDao_Impl.database.compileStatement(sql);
        int i10 = 1;
        for (String str : this.ids) {
            // For ids [x, y] the clause has two placeholders, bound as 1 = x and 2 = y.
            compileStatement.bindString(i10, str);
            i10++;
        }
        workoutFormatDao_Impl.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            workoutFormatDao_Impl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            workoutFormatDao_Impl.database.endTransaction();
        }
    }
}
