/*
 * Callback that returns WorkoutSummaryFormatterKt.createDateFormatter() on every invoke; it caches
 * nothing, so each call asks for a formatter again.
 */
package com.gartedor.fitness.ui.progress;

import kotlin.jvm.functions.Function0;

public final class WorkoutSummaryFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WorkoutSummaryFormatterKt.createDateFormatter();
    }
}
