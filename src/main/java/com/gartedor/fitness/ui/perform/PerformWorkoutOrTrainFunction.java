/*
 * Zero-argument callback whose action depends on kind. Kind 0 returns
 * PerformWorkoutFragment.onWorkoutAction's result, and any other kind hands a
 * SubtractRestTimerCoroutine and the TrainViewModel's scope to jn.g_2.c.
 */
package com.gartedor.fitness.ui.perform;

import androidx.lifecycle.ViewModelKt;

import com.gartedor.train.viewmodels.TrainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.train.actions.SubtractRestTimerCoroutine;

public final class PerformWorkoutOrTrainFunction implements Function0 {
    public final int kind;
    public final Object target;

    public PerformWorkoutOrTrainFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return PerformWorkoutFragment.onWorkoutAction((PerformWorkoutFragment) target);
            default:
                TrainViewModel trainViewModel = (TrainViewModel) target;
                // Calling getClass() throws NullPointerException here if the target is null,
                // before the scope is requested.
                trainViewModel.getClass();
                // The result of the call is discarded and the callback always returns Unit.
                jn.g_2.c(ViewModelKt.getViewModelScope(trainViewModel), null, null, new SubtractRestTimerCoroutine(trainViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
