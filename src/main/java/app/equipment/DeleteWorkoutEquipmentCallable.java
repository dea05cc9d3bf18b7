package app.equipment;

import B3.B_2;

import app.media.TextBuilderHelper;
import app.garvovio.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteWorkoutEquipmentCallable implements Callable {
    public final List ids;

    public final WorkoutEquipmentDaoImpl dao;

    public DeleteWorkoutEquipmentCallable(WorkoutEquipmentDaoImpl dao_, ArrayList arrayList) {
        dao = dao_;
        ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder sb = TextBuilderHelper.newStringBuilder("DELETE FROM workoutequipment WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(ids, sb, "");
        G3.f_2 statement = dao.database.e(sql);
        int idx = 1;
        for (String id : (List<String>) ids) {
            statement.r0(idx, id);
            idx++;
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
