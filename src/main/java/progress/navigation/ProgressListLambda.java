/*
 * Replays the progress fragment's renderGoal with a captured goal and expanded and enabled flags,
 * using whichever composer invoke receives. Each call yields Unit.
 */
package progress.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import progress.ProgressDailyGoal;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressListLambda implements Function2 {
    public final GS66ProgressFragment fragment;
    public final ProgressDailyGoal goal;
    public final boolean enabled;
    public final boolean expanded;
    public final int changedFlags;

    /**
     * In this constructor, expanded comes before goal even though the goal field is declared
     * first; enabled follows goal.
     */
    public ProgressListLambda(GS66ProgressFragment fragment, boolean expanded, ProgressDailyGoal goal, boolean enabled, int changedFlags) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.goal = goal;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is unused. The composer must be an Composer, and changedFlags is passed with
     * bit 0 set.
     */
    public Object invoke(Object composer, Object changed) {
        float dimension = GS66ProgressFragment.DIMENSION;
        // With a stored changedFlags of 8, the value handed to updateChangedFlags is 9.
        this.fragment.renderGoal(this.expanded, this.goal, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
