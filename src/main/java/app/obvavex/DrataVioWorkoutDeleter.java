package app.obvavex;

import B3.B_2;
import G3.f_2;

import app.media.TextBuilderHelper;
import app.garvovio.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DrataVioWorkoutDeleter implements Callable {
    public final List ids;
    public final DrataVioWorkoutDao_Impl database;

    public DrataVioWorkoutDeleter(DrataVioWorkoutDao_Impl database, ArrayList ids) {
        this.database = database;
        this.ids = ids;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM followalongworkout WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(this.ids, builder, "");
        DrataVioWorkoutDao_Impl dao = this.database;
        f_2 statement = dao.database.e(sql);
        int i = 1;
        for (String id : (List<String>) this.ids) {
            statement.r0(i, id);
            i++;
        }
        B_2 db = dao.database;
        db.c();
        try {
            statement.r();
            db.q();
            return Unit.INSTANCE;
        } finally {
            db.l();
        }
    }
}
