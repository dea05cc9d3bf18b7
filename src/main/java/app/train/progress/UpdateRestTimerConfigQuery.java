/*
 * Replaces restTimerConfig on every ElteTorInProgress row with one bound value. Having no WHERE
 * clause, it changes all stored rows together.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class UpdateRestTimerConfigQuery extends SharedSQLiteStatement {

    public UpdateRestTimerConfigQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE ElteTorInProgress SET restTimerConfig = ?";
    }
}
