package app.train.progress;

import B3.B_2;
import B3.I_2;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearInProgressCallable implements Callable<Unit> {
    public final ElteTorInProgressDao_Impl dao;

    public ClearInProgressCallable(ElteTorInProgressDao_Impl elteTorInProgressDao_Impl) {
        this.dao = elteTorInProgressDao_Impl;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() {
        ElteTorInProgressDao_Impl elteTorInProgressDao_Impl = this.dao;
        I_2 sharedSqliteStatement = elteTorInProgressDao_Impl.deleteStatement;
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
}
