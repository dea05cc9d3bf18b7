/*
 * Turns a loaded train state into a copy with a new flag and two lists taken from captured pairs,
 * keeping session status and weight unit title and closing any popup. Only the first component of
 * each pair is read.
 */
package app.train.actions;

import com.gartedor.train.states.TrainState;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import workoutscreen.PopupDialogState;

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
        // Throws ClassCastException unless the state is Content.
        TrainState.Content loaded = (TrainState.Content) state;
        // Any open dialog is replaced by Hidden in the returned copy.
        PopupDialogState.Hidden noDialog = PopupDialogState.Hidden.INSTANCE;
        // A missing pair or a missing first component falls back to an empty list
        Pair first = this.firstPair;
        List firstList;
        // A first component that is not a List throws ClassCastException here.
        if (first == null || (firstList = (List) first.getFirst()) == null) {
            firstList = Collections.emptyList();
        }
        Pair second = this.secondPair;
        List secondList;
        if (second == null || (secondList = (List) second.getFirst()) == null) {
            secondList = Collections.emptyList();
        }
        // Example: firstPair (listA, x), secondPair null, flag true gives copy(true, listA, empty
        // list, old status, old unit title, Hidden). A null state passes the cast and then fails
        // with NullPointerException on getSessionStatus.
        return loaded.copy(this.flag, firstList, secondList, loaded.getSessionStatus(), loaded.getWeightUnitShortTitle(), noDialog);
    }
}
