package app.plan2;

import B3.B_2;

import androidx.annotation.NonNull;

import app.garvovio.DeleteStatementHelper;
import app.media.TextBuilderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeletePlansCallable implements Callable {
    public final List<String> ids;
    public final PlanDaoImpl dao;

    public DeletePlansCallable(PlanDaoImpl planDaoImpl, ArrayList arrayList) {
        this.dao = planDaoImpl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM `plan` WHERE id in (");
        List<String> list = this.ids;
        String sql = DeleteStatementHelper.appendPlaceholders(list, builder, "");
        G3.f_2 statement = this.dao.database.e(sql);
        int index = 1;
        for (String id : list) {
            statement.r0(index, id);
            index++;
        }
        B_2 database = this.dao.database;
        database.c();
        try {
            statement.r();
            database.q();
            return Unit.INSTANCE;
        } finally {
            database.l();
        }
    }
}
