/*
 * Overwrites activeRestTimerDuration in every ElteTorInProgress row with the single bound value.
 * restTimerDuration and restTimerStartTime stay unchanged.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class UpdateActiveRestTimerDurationQuery extends SharedSQLiteStatement {

    public UpdateActiveRestTimerDurationQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE ElteTorInProgress SET activeRestTimerDuration = ?";
    }
}
