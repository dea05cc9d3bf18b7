/*
 * Zero-argument callback whose action depends on kind. Kind 0 returns
 * PerformWorkoutFragment.onProgressAction's result, and any other kind sends a bar-line tooltip
 * click event to a ProgressScreenViewModel and returns Unit.
 */
package com.gartedor.fitness.ui.perform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.gartedor.progress.presentation.ProgressScreenViewModel;

import progress.state.ProgressEvent;

public final class PerformWorkoutOrProgressFunction implements Function0 {
    public final int kind;
    public final Object target;

    public PerformWorkoutOrProgressFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // The target's runtime type must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return PerformWorkoutFragment.onProgressAction((PerformWorkoutFragment) target);
            default:
                ((ProgressScreenViewModel) target).handleUiEvent(ProgressEvent.OnClickBarLineTooltip.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
