package app.dratavio.difficulty;

import B3.B_2;
import G3.f_2;
import app.media.TextBuilderHelper;
import app.garvovio.DeleteStatementHelper;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteWorkoutsCallable implements Callable {
    public final WorkoutDaoImpl repository;
    public final List ids;

    public DeleteWorkoutsCallable(WorkoutDaoImpl workoutDaoImpl, ArrayList ids) {
        this.repository = workoutDaoImpl;
        this.ids = ids;
    }

    @NonNull
    @Override
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM workout WHERE id in (");
        String sql = DeleteStatementHelper.joinPlaceholders(this.ids, builder, "");
        WorkoutDaoImpl workoutDaoImpl = this.repository;
        f_2 stmt = workoutDaoImpl.database.e(sql);
        int index = 1;
        for (String id : (List<String>) this.ids) {
            stmt.r0(index, id);
            index++;
        }
        B_2 appDatabase = workoutDaoImpl.database;
        appDatabase.c();
        try {
            stmt.r();
            appDatabase.q();
            return Unit.a;
        } finally {
            appDatabase.l();
        }
    }
}
