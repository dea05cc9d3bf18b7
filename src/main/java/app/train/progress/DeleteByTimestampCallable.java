package app.train.progress;

import B3.B_2;
import B3.I_2;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByTimestampCallable implements Callable<Unit> {
    public final ElteTorInProgressDao_Impl dao;
    public final long timestamp;

    public DeleteByTimestampCallable(ElteTorInProgressDao_Impl elteTorInProgressDao_Impl, long j10) {
        this.dao = elteTorInProgressDao_Impl;
        this.timestamp = j10;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() {
        ElteTorInProgressDao_Impl elteTorInProgressDao_Impl = this.dao;
        I_2 sharedSqliteStatement = elteTorInProgressDao_Impl.deleteByTimestampStatement;
        B_2 appDatabase = elteTorInProgressDao_Impl.database;
        G3.f_2 acquire = sharedSqliteStatement.a();
        acquire.G0(1, this.timestamp);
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
}
