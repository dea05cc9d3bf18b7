/*
 * Starts the rest timer on every row: restTimerStartTime takes the bound value and
 * activeRestTimerDuration is reset to restTimerDuration, for example to 90 when that is 90.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class UpdateRestTimerStartQuery extends SharedSQLiteStatement {

    public UpdateRestTimerStartQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE ElteTorInProgress SET restTimerStartTime = ?, activeRestTimerDuration = restTimerDuration";
    }
}
