package app.train.progress;

import B3.B_2;
import B3.F_2;
import B3.I_2;

import app.author.ColorSpaceHelper;
import app.media.TextBuilderHelper;
import app.settings2.DialogDismissOrForwardAction;
import app.train.entity.ExerciseEntity;
import app.train.entity.ElteTorInProgressProperties;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.m0_2;
import com.gartedor.train.database.TrainProgressDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

import mn.i0_2;

public final class ElteTorInProgressDao_Impl implements ElteTorInProgressDao {
    public final B_2 database;
    public final ClearRestTimerStartQuery clearStatement;
    public final UpdateRestTimerConfigQuery deleteByIdStatement;
    public final UpdateActiveRestTimerDurationQuery deleteByTimestampStatement;
    public final ClearWorkoutInProgressQuery deleteStatement;
    public final UpdateRestTimerDurationQuery deleteStaleStatement;
    public final UpdateRestTimerStartQuery deleteOlderThanStatement;
    public final WorkoutInProgressInsertAdapter insertAdapter;
    public final m0_2 converters = new m0_2();

    public ElteTorInProgressDao_Impl(@NonNull TrainProgressDatabase trainProgressDatabase) {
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

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object clearInProgress(Hl.a_2<? super Unit> continuation) {
        return B3.f_2.a(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                ElteTorInProgressDao_Impl elteTorInProgressDao_Impl = ElteTorInProgressDao_Impl.this;
                I_2 sharedSqliteStatement = elteTorInProgressDao_Impl.clearStatement;
                B_2 appDatabase = elteTorInProgressDao_Impl.database;
                G3.f_2 acquire = sharedSqliteStatement.a();
                try {
                    appDatabase.c();
                    try {
                        acquire.r();
                        appDatabase.q();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.l();
                    }
                } finally {
                    sharedSqliteStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object deleteByTimestamp(long j10, DeleteByTimestampContinuation continuation) {
        return B3.f_2.a(this.database, new DeleteByTimestampCallable(this, j10), continuation);
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object deleteByWorkoutId(final String str, Hl.a_2<? super Unit> continuation) {
        return B3.f_2.a(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                ElteTorInProgressDao_Impl elteTorInProgressDao_Impl = ElteTorInProgressDao_Impl.this;
                I_2 sharedSqliteStatement = elteTorInProgressDao_Impl.deleteByIdStatement;
                B_2 appDatabase = elteTorInProgressDao_Impl.database;
                G3.f_2 acquire = sharedSqliteStatement.a();
                acquire.r0(1, str);
                try {
                    appDatabase.c();
                    try {
                        acquire.r();
                        appDatabase.q();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.l();
                    }
                } finally {
                    sharedSqliteStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object deleteExercises(DeleteExercisesContinuation continuation) {
        return B3.f_2.a(this.database, new ClearInProgressCallable(this), continuation);
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object deleteOlderThan(final Date date, Hl.a_2<? super Unit> continuation) {
        return B3.f_2.a(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                ElteTorInProgressDao_Impl elteTorInProgressDao_Impl = ElteTorInProgressDao_Impl.this;
                I_2 sharedSqliteStatement = elteTorInProgressDao_Impl.deleteOlderThanStatement;
                B_2 appDatabase = elteTorInProgressDao_Impl.database;
                G3.f_2 acquire = sharedSqliteStatement.a();
                elteTorInProgressDao_Impl.converters.getClass();
                Date date2 = date;
                Long valueOf = date2 == null ? null : Long.valueOf(date2.getTime());
                if (valueOf == null) {
                    acquire.U0(1);
                } else {
                    acquire.G0(1, valueOf.longValue());
                }
                try {
                    appDatabase.c();
                    try {
                        acquire.r();
                        appDatabase.q();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.l();
                    }
                } finally {
                    sharedSqliteStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object deleteStaleByTimestamp(final long j10, Hl.a_2<? super Unit> continuation) {
        return B3.f_2.a(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                ElteTorInProgressDao_Impl elteTorInProgressDao_Impl = ElteTorInProgressDao_Impl.this;
                I_2 sharedSqliteStatement = elteTorInProgressDao_Impl.deleteStaleStatement;
                B_2 appDatabase = elteTorInProgressDao_Impl.database;
                G3.f_2 acquire = sharedSqliteStatement.a();
                acquire.G0(1, j10);
                acquire.G0(2, j10);
                try {
                    appDatabase.c();
                    try {
                        acquire.r();
                        appDatabase.q();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.l();
                    }
                } finally {
                    sharedSqliteStatement.c(acquire);
                }
            }
        }, continuation);
    }

    public final void fillExercises(@NonNull w.a_2<String, ArrayList<ExerciseEntity>> arrayMap) {
        w.a_2.c_2 keySet = (w.a_2.c_2) arrayMap.keySet();
        if (arrayMap.isEmpty()) {
            return;
        }
        // Too many keys for a single query: the relation is fetched in batches instead.
        if (arrayMap.c > 999) {
            D3.c_2.a(arrayMap, true, new DialogDismissOrForwardAction(1, this));
            return;
        }
        StringBuilder newStringBuilder = TextBuilderHelper.newBuilder("SELECT `id`,`elteTorId`,`sectionId`,`roundId`,`setGroupId`,`stepId`,`isCompleted`,`weight`,`reps`,`time` FROM `TrainExercise` WHERE `elteTorId` IN (");
        int size = arrayMap.c;
        F_2 acquire = ColorSpaceHelper.acquireWithPlaceholders(size, newStringBuilder, ")", size);
        Iterator it = keySet.iterator();
        int i10 = 1;
        while (true) {
            w.e_2 arrayIterator = (w.e_2) it;
            if (!arrayIterator.hasNext()) {
                break;
            }
            acquire.r0(i10, (String) arrayIterator.next());
            i10++;
        }
        Cursor query = D3.b_2.b(this.database, acquire, false);
        try {
            int columnIndex = D3.a_2.a(query, "elteTorId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                ArrayList<ExerciseEntity> arrayList = arrayMap.get(query.getString(columnIndex));
                if (arrayList != null) {
                    ExerciseEntity exerciseEntity = new ExerciseEntity(query.getInt(0), query.getString(1), query.getInt(2), query.getInt(3), query.getInt(4), query.getString(5), query.getInt(6) != 0, query.isNull(7) ? null : Double.valueOf(query.getDouble(7)), query.isNull(8) ? null : Integer.valueOf(query.getInt(8)), query.isNull(9) ? null : Long.valueOf(query.getLong(9)));
                    arrayList.add(exerciseEntity);
                }
            }
        } finally {
            query.close();
        }
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object getInProgress(Jl.c_2 continuation) {
        F_2 acquire = F_2.i(0, "SELECT * FROM ElteTorInProgress");
        return B3.f_2.b(this.database, false, new CancellationSignal(), new LoadWorkoutInProgressFromQuery(this, acquire), continuation);
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final i0_2 observeInProgressUpdates() {
        F_2 acquire = F_2.i(0, "SELECT * FROM ElteTorInProgress");
        return new i0_2<>(new B3.b_2(false, this.database, new String[]{"ElteTorInProgress"}, (Callable) new LoadWorkoutInProgress(this, acquire), null));
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object insertWorkout(final ElteTorInProgressProperties elteTorInProgressProperties, Hl.a_2<? super Unit> continuation) {
        return B3.f_2.a(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                ElteTorInProgressDao_Impl elteTorInProgressDao_Impl = ElteTorInProgressDao_Impl.this;
                elteTorInProgressDao_Impl.database.c();
                try {
                    elteTorInProgressDao_Impl.insertAdapter.e(elteTorInProgressProperties);
                    elteTorInProgressDao_Impl.database.q();
                    return Unit.INSTANCE;
                } finally {
                    elteTorInProgressDao_Impl.database.l();
                }
            }
        }, continuation);
    }

    @Override // app.train.progress.ElteTorInProgressDao
    public final Object getInProgressWithExercises(Jl.c_2 continuation) {
        F_2 acquire = F_2.i(0, "SELECT * FROM ElteTorInProgress");
        return B3.f_2.b(this.database, true, new CancellationSignal(), new LoadWorkoutWithSets(this, acquire), continuation);
    }
}
