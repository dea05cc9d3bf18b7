/*
 * Deletes every row of ElteTorInProgress. The statement has no WHERE clause and no parameters, so
 * each run empties the table.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class ClearWorkoutInProgressQuery extends SharedSQLiteStatement {

    public ClearWorkoutInProgressQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM ElteTorInProgress";
    }
}
