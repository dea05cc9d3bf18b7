package app.plan2;

import B3.B_2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlanBulkInsertCallable implements Callable<Unit> {
    public final PlanDaoImpl dao;
    public final List<PlanEntity> plans;

    public PlanBulkInsertCallable(PlanDaoImpl dao, ArrayList<PlanEntity> list) {
        this.dao = dao;
        this.plans = list;
    }

    @Override
    @NonNull
    public Unit call() {
        B_2 __db = dao.database;
        __db.c();
        try {
            dao.insertionAdapter.f(plans);
            __db.q();
            return Unit.INSTANCE;
        } finally {
            __db.l();
        }
    }
}
