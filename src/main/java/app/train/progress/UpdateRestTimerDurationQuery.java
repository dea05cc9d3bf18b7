/*
 * Sets both durations on every ElteTorInProgress row from two separate bound values, first
 * restTimerDuration and then activeRestTimerDuration, so the two may differ.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class UpdateRestTimerDurationQuery extends SharedSQLiteStatement {

    public UpdateRestTimerDurationQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE ElteTorInProgress SET restTimerDuration = ?, activeRestTimerDuration = ?";
    }
}
