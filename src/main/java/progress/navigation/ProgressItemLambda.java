/*
 * Stores a chosen goal and an expanded flag so a composer-driven call reruns the progress
 * fragment's renderChosenGoal. The second argument is ignored and the call returns Unit.
 */
package progress.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import progress.ProgressDailyGoal;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressItemLambda implements Function2 {
    public final GS66ProgressFragment fragment;
    public final ProgressDailyGoal goal;
    public final boolean expanded;
    public final int changedFlags;

    public ProgressItemLambda(GS66ProgressFragment fragment, ProgressDailyGoal goal, boolean expanded, int changedFlags) {
        this.fragment = fragment;
        this.goal = goal;
        this.expanded = expanded;
        this.changedFlags = changedFlags;
    }

    public Object invoke(Object composer, Object changed) {
        float dimension = GS66ProgressFragment.DIMENSION;
        // changedFlags is ORed with 1 before updateChangedFlags, so 0 goes in as 1 and 5 stays 5.
        // A composer that is not a Composer throws ClassCastException.
        this.fragment.renderChosenGoal(this.goal, this.expanded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
