/*
 * Implements the in-progress workout DAO on Room. clearInProgress, deleteByWorkoutId,
 * deleteOlderThan, deleteStaleByTimestamp and insertWorkout each run one shared statement or the
 * insert adapter inside a transaction, through CoroutinesRoom.execute. The constructor builds the
 * statements and the insert adapter once, and every call reuses them through acquire, bind,
 * execute and release. The three reads all run SELECT * FROM ElteTorInProgress through callables.
 * observeInProgressUpdates turns that query into a Flow that runs again whenever the table
 * changes, and fillExercises loads TrainExercise rows into lists keyed by elteTorId.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import entity.ExerciseEntity;
import entity.TrainWorkoutInProgressProperties;
import entity.WorkoutEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import converters.DateConverter;
import com.gartedor.train.database.TrainProgressDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;

public final class TrainWorkoutInProgressDao_Impl implements TrainWorkoutInProgressDao {
    /**
     * The database that every statement, query, flow and transaction in this class runs against.
     */
    public final RoomDatabase database;
    /**
     * Each of these fields holds one shared statement, and its type names the query class it runs,
     * so trace a method's SQL by the field's type.
     */
    public final ClearRestTimerStartQuery clearStatement;
    public final UpdateRestTimerConfigQuery deleteByIdStatement;
    public final UpdateActiveRestTimerDurationQuery deleteByTimestampStatement;
    public final ClearWorkoutInProgressQuery deleteStatement;
    public final UpdateRestTimerDurationQuery deleteStaleStatement;
    public final UpdateRestTimerStartQuery deleteOlderThanStatement;
    public final WorkoutInProgressInsertAdapter insertAdapter;
    public final DateConverter converters = new DateConverter();

    /**
     * Each statement and the insert adapter are built once here, against the same database, so
     * later calls reuse them instead of preparing the SQL again.
     */
    public TrainWorkoutInProgressDao_Impl(@NonNull TrainProgressDatabase trainProgressDatabase) {
        this.database = trainProgressDatabase;
        this.insertAdapter = new WorkoutInProgressInsertAdapter(this, trainProgressDatabase);
        this.deleteStatement = new ClearWorkoutInProgressQuery(trainProgressDatabase);
        this.deleteByIdStatement = new UpdateRestTimerConfigQuery(trainProgressDatabase);
        this.deleteOlderThanStatement = new UpdateRestTimerStartQuery(trainProgressDatabase);
        this.clearStatement = new ClearRestTimerStartQuery(trainProgressDatabase);
        new UpdateBottomSheetStateQuery(trainProgressDatabase);
        this.deleteStaleStatement = new UpdateRestTimerDurationQuery(trainProgressDatabase);
        this.deleteByTimestampStatement = new UpdateActiveRestTimerDurationQuery(trainProgressDatabase);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object clearInProgress(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable inside a transaction, and the suspend call
        // resumes with Unit once the callable returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = TrainWorkoutInProgressDao_Impl.this;
                SharedSQLiteStatement sharedSqliteStatement = trainWorkoutInProgressDao_Impl.clearStatement;
                RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
                // The statement is acquired before both try blocks, so the outer finally hands it
                // back even when beginTransaction or the update throws.
                SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
                try {
                    appDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Only a block that reaches this line commits. If executeUpdateDelete
                        // throws, endTransaction in the finally rolls the change back.
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object deleteByTimestamp(long j10, Continuation<? super Unit> continuation) {
        // The value goes to DeleteByTimestampCallable, which Room runs with the same true
        // transaction flag as the other writes.
        return CoroutinesRoom.execute(this.database, true, new DeleteByTimestampCallable(this, j10), continuation);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object deleteByWorkoutId(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = TrainWorkoutInProgressDao_Impl.this;
                SharedSQLiteStatement sharedSqliteStatement = trainWorkoutInProgressDao_Impl.deleteByIdStatement;
                RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
                SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
                // Parameter indexes are 1-based, so index 1 is the statement's only placeholder.
                // It is bound before the transaction begins.
                acquire.bindString(1, str);
                try {
                    appDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object deleteExercises(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearInProgressCallable(this), continuation);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object deleteOlderThan(final Date date, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = TrainWorkoutInProgressDao_Impl.this;
                SharedSQLiteStatement sharedSqliteStatement = trainWorkoutInProgressDao_Impl.deleteOlderThanStatement;
                RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
                SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
                trainWorkoutInProgressDao_Impl.converters.getClass();
                Date date2 = date;
                // A null Date binds SQL NULL. Any other date binds its epoch milliseconds, so new
                // Date(90000) is bound as 90000.
                Long valueOf = date2 == null ? null : Long.valueOf(date2.getTime());
                if (valueOf == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindLong(1, valueOf.longValue());
                }
                try {
                    appDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object deleteStaleByTimestamp(final long j10, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = TrainWorkoutInProgressDao_Impl.this;
                SharedSQLiteStatement sharedSqliteStatement = trainWorkoutInProgressDao_Impl.deleteStaleStatement;
                RoomDatabase appDatabase = trainWorkoutInProgressDao_Impl.database;
                SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
                // The same value fills both of the statement's placeholders: for j10 = 60000,
                // parameters 1 and 2 are both 60000.
                acquire.bindLong(1, j10);
                acquire.bindLong(2, j10);
                try {
                    appDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Fills the given map in place. Each key is an elteTorId, and its existing list gets one
     * ExerciseEntity appended for every TrainExercise row with that id.
     */
    public final void fillExercises(@NonNull ArrayMap<String, ArrayList<ExerciseEntity>> arrayMap) {
        java.util.Set<String> keySet = arrayMap.keySet();
        // With no keys there is nothing to look up, so the map is left as it is.
        if (arrayMap.isEmpty()) {
            return;
        }
        // Too many keys for a single query: the relation is fetched in batches instead.
        if (arrayMap.size() > 999) {
            // 999 is SQLite's classic default cap on bound parameters. recursiveFetchArrayMap
            // splits the map into smaller maps and calls fillExercises on each of them, so every
            // nested query stays under the cap.
            RelationUtil.recursiveFetchArrayMap(arrayMap, true, map -> { fillExercises(map); return Unit.INSTANCE; });
            return;
        }
        // The order of this column list fixes the cursor indexes used below: 0 is id, 1 elteTorId,
        // 6 isCompleted, 7 weight, 8 reps and 9 time.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `id`,`elteTorId`,`sectionId`,`roundId`,`setGroupId`,`stepId`,`isCompleted`,`weight`,`reps`,`time` FROM `TrainExercise` WHERE `elteTorId` IN (");
        int size = arrayMap.size();
        // Adds one placeholder per key, separated by commas, so a map with two keys gives IN
        // (?,?).
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        Iterator<String> it = keySet.iterator();
        // Binding starts at index 1, and each key from the iterator takes the next placeholder.
        int i10 = 1;
        while (true) {
            Iterator<String> arrayIterator = it;
            if (!arrayIterator.hasNext()) {
                break;
            }
            acquire.bindString(i10, (String) arrayIterator.next());
            i10++;
        }
        // The false flag reads the cursor directly rather than copying it into memory first, and
        // no cancellation signal is passed.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "elteTorId");
            // Without an elteTorId column the rows can't be matched to keys, so the method
            // returns. The finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // A row whose elteTorId maps to a null list is skipped.
                ArrayList<ExerciseEntity> arrayList = arrayMap.get(query.getString(columnIndex));
                if (arrayList != null) {
                    // isCompleted is stored as an integer, and any non-zero value reads as true.
                    // Weight, reps and time stay null for NULL columns instead of reading as 0.
                    ExerciseEntity exerciseEntity = new ExerciseEntity(query.getInt(0), query.getString(1), query.getInt(2), query.getInt(3), query.getInt(4), query.getString(5), query.getInt(6) != 0, query.isNull(7) ? null : Double.valueOf(query.getDouble(7)), query.isNull(8) ? null : Integer.valueOf(query.getInt(8)), query.isNull(9) ? null : Long.valueOf(query.getLong(9)));
                    arrayList.add(exerciseEntity);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return above.
            query.close();
        }
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object getInProgress(Continuation<? super TrainWorkoutInProgressProperties> continuation) {
        // The query has no bind arguments, hence the 0, and it selects the whole table.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ElteTorInProgress", 0);
        // The false flag runs a plain read outside a transaction. The CancellationSignal lets Room
        // stop the running query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new LoadWorkoutInProgressFromQuery(this, acquire), continuation);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Flow<TrainWorkoutInProgressProperties> observeInProgressUpdates() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ElteTorInProgress", 0);
        // Room's invalidation tracker runs the callable again and emits after each write to
        // ElteTorInProgress. Writes that touch only TrainExercise do not trigger a new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ElteTorInProgress"}, (Callable<TrainWorkoutInProgressProperties>) new LoadWorkoutInProgress(this, acquire));
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object insertWorkout(final TrainWorkoutInProgressProperties trainWorkoutInProgressProperties, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainWorkoutInProgressDao_Impl trainWorkoutInProgressDao_Impl = TrainWorkoutInProgressDao_Impl.this;
                // The insert gets its own transaction, so an insert that throws is rolled back by
                // endTransaction.
                trainWorkoutInProgressDao_Impl.database.beginTransaction();
                try {
                    trainWorkoutInProgressDao_Impl.insertAdapter.insert(trainWorkoutInProgressProperties);
                    trainWorkoutInProgressDao_Impl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    trainWorkoutInProgressDao_Impl.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.TrainWorkoutInProgressDao
    public final Object getInProgressWithExercises(Continuation<? super WorkoutEntity> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ElteTorInProgress", 0);
        // Unlike getInProgress, this read passes true, so it runs inside a transaction and every
        // query LoadWorkoutWithSets makes sees the same database state.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new LoadWorkoutWithSets(this, acquire), continuation);
    }
}
