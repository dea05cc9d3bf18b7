/*
 * Deletes every workout row whose id is in the given list, as a Callable that returns Unit. It
 * builds a DELETE with an IN clause, binds each id in list order, and runs the statement inside a
 * Room transaction.
 */
package app.followalong.difficulty;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteWorkoutsCallable implements Callable {
    public final WorkoutDaoImpl repository;
    public final List ids;

    /**
     * The ids list is kept as given and read only when call runs, so changes made to it before
     * then change what gets deleted.
     */
    public DeleteWorkoutsCallable(WorkoutDaoImpl workoutDaoImpl, ArrayList ids) {
        this.repository = workoutDaoImpl;
        this.ids = ids;
    }

    @NonNull
    @Override
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM workout WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(this.ids, builder, ")");
        WorkoutDaoImpl workoutDaoImpl = this.repository;
        SupportSQLiteStatement stmt = workoutDaoImpl.database.compileStatement(sql);
        // SQLite bind indexes start at 1, so ids a, b, c bind to placeholders 1, 2, 3; the SQL
        // must therefore hold exactly one placeholder per id.
        int index = 1;
        for (String id : (List<String>) this.ids) {
            stmt.bindString(index, id);
            index++;
        }
        RoomDatabase appDatabase = workoutDaoImpl.database;
        appDatabase.beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction
        // in the finally block rolls the delete back.
        try {
            stmt.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
