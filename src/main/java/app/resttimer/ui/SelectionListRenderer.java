/*
 * Replays WorkoutSectionsKt.registerFocusHandlers with a stored list and FocusPairTracker, going
 * through the typed invoke.
 */
package app.resttimer.ui;

import app.workout.session2.FocusPairTracker;

import X.Composer;
import X.M0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionListRenderer implements Function2 {
    public final int content;
    public final FocusPairTracker label;
    public final List state;

    public SelectionListRenderer(int content, FocusPairTracker label, List state) {
        this.content = content;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The list goes first and the tracker second, unlike the constructor. content is the flags
        // word, so 0 enters updateChangedFlags as 1.
        WorkoutSectionsKt.registerFocusHandlers(this.state, this.label, composer, M0_2.updateChangedFlags(this.content | 1));
    }
}
