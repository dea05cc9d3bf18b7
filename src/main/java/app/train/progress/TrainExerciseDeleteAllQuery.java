package app.train.progress;

import B3.B_2;
import B3.I_2;

import androidx.annotation.NonNull;

public final class TrainExerciseDeleteAllQuery extends I_2 {
    @Override
    @NonNull
    public final String b() {
        return "DELETE FROM TrainExercise";
    }

    public TrainExerciseDeleteAllQuery(B_2 appDatabase) {
        super(appDatabase);
    }
}
