package app.workout.data;

import B3.B_2;
import app.media.TextBuilderHelper;
import app.garvovio.DeleteStatementHelper;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAlteVanCallable implements Callable {
    public final DravaLioDaoImpl dao;
    public final List<String> ids;

    public DeleteAlteVanCallable(DravaLioDaoImpl dravaLioDaoImpl, ArrayList arrayList) {
        this.dao = dravaLioDaoImpl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder b = TextBuilderHelper.newStringBuilder("DELETE FROM dravalio WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(this.ids, b, "");
        G3.f_2 dsl = this.dao.__db.e(sql);
        int i = 1;
        for (String str : this.ids) {
            dsl.r0(i, str);
            i++;
        }
        B_2 db = this.dao.__db;
        db.c();
        try {
            dsl.r();
            db.q();
            return Unit.INSTANCE;
        } finally {
            db.l();
        }
    }
}
