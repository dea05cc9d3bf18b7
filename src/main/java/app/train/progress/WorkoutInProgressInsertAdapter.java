/*
 * Writes a TrainWorkoutInProgressProperties into ElteTorInProgress with INSERT OR REPLACE, so a
 * row that conflicts on a unique key is replaced rather than failing. bind() fills the thirteen
 * placeholders in the same order as the column list. It turns dates into epoch milliseconds with
 * Date.getTime and the boolean into 1 or 0, which matches how the loaders read them back.
 */
package app.train.progress;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.TrainWorkoutInProgressProperties;

import androidx.annotation.NonNull;

import com.gartedor.train.database.TrainProgressDatabase;

import java.util.Date;

public final class WorkoutInProgressInsertAdapter extends EntityInsertionAdapter {

    public final TrainWorkoutInProgressDao_Impl dao;

    public WorkoutInProgressInsertAdapter(TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl, TrainProgressDatabase trainProgressDatabase) {
        super(trainProgressDatabase);
        this.dao = trainWorkoutInProgressDao_Impl;
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ElteTorInProgress` (`workoutId`,`trainContentType`,`planId`,`planName`,`startDate`,`restTimerStartTime`,`restTimerConfig`,`isBottomSheetOpen`,`bottomSheetState`,`restTimerDuration`,`activeRestTimerDuration`,`workoutSetsRepsTrackingTypeStart`,`fromScreen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement sqliteStatement, @NonNull Object trainWorkoutInProgressProperties) {
        TrainWorkoutInProgressProperties trainWorkoutInProgressProperties2 = (TrainWorkoutInProgressProperties) trainWorkoutInProgressProperties;
        // workoutId, trainContentType, restTimerConfig and bottomSheetState are bound without a
        // null check, so they must be non-null.
        sqliteStatement.bindString(1, trainWorkoutInProgressProperties2.workoutId);
        sqliteStatement.bindString(2, trainWorkoutInProgressProperties2.trainContentType);
        if (trainWorkoutInProgressProperties2.planId == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, trainWorkoutInProgressProperties2.planId);
        }
        if (trainWorkoutInProgressProperties2.planName == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, trainWorkoutInProgressProperties2.planName);
        }
        TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = this.dao;
        // getClass() only null-checks the converters field, since the date conversion is done
        // inline with getTime.
        trainWorkoutInProgressDao_Impl.converters.getClass();
        Long dateNumeric = null;
        // A startDate 1000 ms past the epoch is stored as 1000. A null one becomes SQL NULL, which
        // the loaders reject with IllegalStateException.
        Long l = trainWorkoutInProgressProperties2.startDate != null ? trainWorkoutInProgressProperties2.startDate.getTime() : null;
        if (l == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindLong(5, l.longValue());
        }
        trainWorkoutInProgressDao_Impl.converters.getClass();
        // A null restTimerStartTime leaves dateNumeric null, so column 6 is stored as SQL NULL.
        Date date = trainWorkoutInProgressProperties2.restTimerStartTime;
        if (date != null) {
            dateNumeric = date.getTime();
        }
        if (dateNumeric == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindLong(6, dateNumeric.longValue());
        }
        sqliteStatement.bindString(7, trainWorkoutInProgressProperties2.restTimerConfig);
        // Stored as 1 or 0, and the loaders treat any nonzero value as true.
        sqliteStatement.bindLong(8, trainWorkoutInProgressProperties2.isBottomSheetOpen ? 1L : 0L);
        sqliteStatement.bindString(9, trainWorkoutInProgressProperties2.bottomSheetState);
        sqliteStatement.bindLong(10, trainWorkoutInProgressProperties2.restTimerDuration);
        sqliteStatement.bindLong(11, trainWorkoutInProgressProperties2.activeRestTimerDuration);
        if (trainWorkoutInProgressProperties2.workoutSetsRepsTrackingTypeStart == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, trainWorkoutInProgressProperties2.workoutSetsRepsTrackingTypeStart);
        }
        if (trainWorkoutInProgressProperties2.fromScreen == null) {
            sqliteStatement.bindNull(13);
        } else {
            sqliteStatement.bindString(13, trainWorkoutInProgressProperties2.fromScreen);
        }
    }
}
