/*
 * Deletes the DrataVioWorkout rows whose id is in the given list, as a Callable that returns Unit.
 * The SQL is built by the helpers, compiled on the DAO's Room database, and then each id is bound
 * in list order before the delete runs inside a transaction.
 */
package app.obvavex;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FollowAlongWorkoutDeleter implements Callable {
    public final List ids;
    public final FollowAlongWorkoutDao_Impl database;

    public FollowAlongWorkoutDeleter(FollowAlongWorkoutDao_Impl database, ArrayList ids) {
        this.database = database;
        this.ids = ids;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM DrataVioWorkout WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(this.ids, builder, ")");
        FollowAlongWorkoutDao_Impl dao = this.database;
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);
        // SQLite bind indices start at 1, so the first id fills the first placeholder and the n-th
        // id fills the n-th.
        int i = 1;
        for (String id : (List<String>) this.ids) {
            statement.bindString(i, id);
            i++;
        }
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction commits only if setTransactionSuccessful ran first; if
            // executeUpdateDelete throws, the delete is rolled back.
            db.endTransaction();
        }
    }
}
