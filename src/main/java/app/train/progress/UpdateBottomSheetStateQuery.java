/*
 * Sets isBottomSheetOpen and then bottomSheetState on every ElteTorInProgress row from two bound
 * parameters. The loaders read the open flag back as nonzero meaning true.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class UpdateBottomSheetStateQuery extends SharedSQLiteStatement {

    public UpdateBottomSheetStateQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE ElteTorInProgress SET isBottomSheetOpen = ?, bottomSheetState = ?";
    }
}
