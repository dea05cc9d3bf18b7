package app.train.progress;

import B3.B_2;

import androidx.annotation.NonNull;

import app.train.entity.ExerciseEntity;

public final class TrainExerciseInsertAdapter extends B3.k_2 {
    @Override
    @NonNull
    public final String b() {
        return "INSERT OR REPLACE INTO `TrainExercise` (`id`,`elteTorId`,`sectionId`,`roundId`,`setGroupId`,`stepId`,`isCompleted`,`weight`,`reps`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(@NonNull G3.f_2 sqliteStatement, @NonNull Object obj) {
        ExerciseEntity exerciseEntity2 = (ExerciseEntity) obj;
        sqliteStatement.G0(1, exerciseEntity2.id);
        sqliteStatement.r0(2, exerciseEntity2.elteTorId);
        sqliteStatement.G0(3, exerciseEntity2.sectionId);
        sqliteStatement.G0(4, exerciseEntity2.roundId);
        sqliteStatement.G0(5, exerciseEntity2.setGroupId);
        sqliteStatement.r0(6, exerciseEntity2.stepId);
        sqliteStatement.G0(7, exerciseEntity2.isCompleted ? 1L : 0L);
        Double d = exerciseEntity2.weight;
        if (d == null) {
            sqliteStatement.U0(8);
        } else {
            sqliteStatement.t(8, d);
        }
        Integer reps = exerciseEntity2.reps;
        if (reps == null) {
            sqliteStatement.U0(9);
        } else {
            sqliteStatement.G0(9, reps.intValue());
        }
        Long l = exerciseEntity2.time;
        if (l == null) {
            sqliteStatement.U0(10);
        } else {
            sqliteStatement.G0(10, l.longValue());
        }
    }

    public TrainExerciseInsertAdapter(B_2 appDatabase) {
        super(appDatabase);
    }
}
