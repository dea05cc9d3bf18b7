package app.train.progress;

import B3.B_2;
import B3.F_2;
import B3.I_2;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.train.entity.ExerciseEntity;

import com.gartedor.train.database.TrainProgressDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrainExerciseDao_Impl implements TrainExerciseDao {
    public final B_2 database;
    public final TrainExerciseDeleteAllQuery deleteAllStatement;
    public final TrainExerciseInsertAdapter insertAdapter;

    public TrainExerciseDao_Impl(@NonNull TrainProgressDatabase trainProgressDatabase) {
        this.database = trainProgressDatabase;
        this.insertAdapter = new TrainExerciseInsertAdapter(trainProgressDatabase);
        this.deleteAllStatement = new TrainExerciseDeleteAllQuery(trainProgressDatabase);
    }

    @Override // app.train.progress.TrainExerciseDao
    public final Object deleteAll(Hl.a_2<? super Unit> continuation) {
        return B3.f_2.a(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainExerciseDao_Impl trainExerciseDao_Impl = TrainExerciseDao_Impl.this;
                I_2 sharedSqliteStatement = trainExerciseDao_Impl.deleteAllStatement;
                B_2 appDatabase = trainExerciseDao_Impl.database;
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

    @Override // app.train.progress.TrainExerciseDao
    public final Object getAllExercises(GetAllExercisesContinuation continuation) {
        F_2 acquire = F_2.i(0, "SELECT * FROM TrainExercise");
        return B3.f_2.b(this.database, false, new CancellationSignal(), new TrainExerciseQueryCallable(this, acquire), continuation);
    }

    @Override // app.train.progress.TrainExerciseDao
    public final Object insertExercise(final ExerciseEntity exerciseEntity, Hl.a_2<? super Unit> continuation) {
        return B3.f_2.a(this.database, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public final Unit call() {
                TrainExerciseDao_Impl trainExerciseDao_Impl = TrainExerciseDao_Impl.this;
                trainExerciseDao_Impl.database.c();
                try {
                    trainExerciseDao_Impl.insertAdapter.e(exerciseEntity);
                    trainExerciseDao_Impl.database.q();
                    return Unit.INSTANCE;
                } finally {
                    trainExerciseDao_Impl.database.l();
                }
            }
        }, continuation);
    }
}
