/*
 * Deletes every row of the dravalio table whose id is in the given list, as a Callable that
 * returns Unit. call builds one DELETE statement, binds the ids to it and runs it in its own
 * transaction.
 */
package app.workout.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCommunityWorkoutsCallable implements Callable {
    public final CommunityWorkoutDaoImpl dao;
    public final List<String> ids;

    public DeleteCommunityWorkoutsCallable(CommunityWorkoutDaoImpl communityWorkoutDaoImpl, ArrayList arrayList) {
        this.dao = communityWorkoutDaoImpl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder b = TextBuilderHelper.newStringBuilder("DELETE FROM dravalio WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(this.ids, b, ")");
        SupportSQLiteStatement dsl = this.dao.database.compileStatement(sql);
        // Placeholders are bound in list order and counted from 1, so the i-th id fills
        // placeholder i.
        int i = 1;
        for (String str : this.ids) {
            dsl.bindString(i, str);
            i++;
        }
        RoomDatabase db = this.dao.database;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        db.beginTransaction();
        try {
            dsl.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
