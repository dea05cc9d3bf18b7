package app.home.sync;

import B3.B_2;
import G3.f_2;

import app.media.TextBuilderHelper;
import app.garvovio.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HomeDeleteByIdsCallable implements Callable {

    public final HomeDaoImpl dao;

    public final List ids;

    public HomeDeleteByIdsCallable(HomeDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.ids = list;
    }

    @NonNull
    @Override
    public final Object call() {
        StringBuilder sb = TextBuilderHelper.newStringBuilder("DELETE FROM home WHERE id in (");
        List list = this.ids;
        String joinPlaceholders = DeleteStatementHelper.joinPlaceholders(list, sb, "");
        HomeDaoImpl dao = this.dao;
        f_2 compileStatement = dao.database.e(joinPlaceholders);
        int i = 1;
        for (String str : (List<String>) list) {
            compileStatement.r0(i, str);
            i++;
        }
        B_2 database = dao.database;
        database.c();
        try {
            compileStatement.r();
            database.q();
            return Unit.INSTANCE;
        } finally {
            database.l();
        }
    }
}
