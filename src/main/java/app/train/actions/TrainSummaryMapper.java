package app.train.actions;

import El.F_2;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import workoutscreen.PopupDialogState;
import workoutscreen.WorkoutContentState;

public final class TrainSummaryMapper implements Function1 {
    public final Pair firstPair;
    public final Pair secondPair;
    public final boolean flag;

    public TrainSummaryMapper(Pair firstPair, Pair secondPair, boolean flag) {
        this.firstPair = firstPair;
        this.secondPair = secondPair;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object state) {
        // Throws ClassCastException unless the state is Loaded.
        WorkoutContentState.Loaded loaded = (WorkoutContentState.Loaded) state;
        // Any open popup is cleared to None in the returned copy.
        PopupDialogState.None noDialog = PopupDialogState.None.INSTANCE;
        // A missing pair or a missing first component falls back to an empty list
        Pair first = this.firstPair;
        List firstList;
        if (first == null || (firstList = (List) first.getFirst()) == null) {
            firstList = F_2.a;
        }
        Pair second = this.secondPair;
        List secondList;
        if (second == null || (secondList = (List) second.getFirst()) == null) {
            secondList = F_2.a;
        }
        // Only the first component of each pair is read, and the second components are never used.
        // The flag is applied unchanged.
        return WorkoutContentState.Loaded.copyWithDefaults(loaded, this.flag, firstList, secondList, noDialog, 16);
    }
}
