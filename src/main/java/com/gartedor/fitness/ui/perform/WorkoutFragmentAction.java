/*
 * Runs one of two deferred actions, chosen by kind, when invoked as a Kotlin Function0.
 */
package com.gartedor.fitness.ui.perform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutFragmentAction implements Function0 {
    public final int kind;
    public final Object target;

    public WorkoutFragmentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Returns the view-model factory that PreviousWorkoutNotesFragment builds for the
                // target.
                return PreviousWorkoutNotesFragment.createViewModelFactory((PreviousWorkoutNotesFragment)target);
            // Any other kind treats target as another Function0, runs it, discards its result and
            // returns Unit.
            default:
                ((Function0)target).invoke();
                return Unit.INSTANCE;
        }
    }
}
