/*
 * Zero-argument Kotlin callback that returns the result of ExerciseCardView.unitForConfigure each
 * time it is invoked.
 */
package com.gartedor.fitness.ui.perform;

import kotlin.jvm.functions.Function0;

public final class ExerciseCardViewConfigureInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return ExerciseCardView.unitForConfigure();
    }
}
