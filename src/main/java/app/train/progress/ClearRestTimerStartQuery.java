/*
 * Clears the rest timer in every ElteTorInProgress row. The start time becomes null and
 * activeRestTimerDuration is reset to restTimerDuration, so 45 with a configured 90 becomes 90.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class ClearRestTimerStartQuery extends SharedSQLiteStatement {

    public ClearRestTimerStartQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE ElteTorInProgress SET restTimerStartTime = null, activeRestTimerDuration = restTimerDuration";
    }
}
