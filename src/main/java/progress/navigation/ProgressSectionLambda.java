/*
 * Replays the progress fragment's renderGoalList with captured expanded, content, enabled and
 * visible values, forwarding the composer it receives. Each call returns Unit.
 */
package progress.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.challenge2.ProgressState;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSectionLambda implements Function2 {
    public final GS66ProgressFragment fragment;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final ProgressState.ProgressContent content;
    public final int changedFlags;

    /**
     * Argument order is expanded, content, enabled, visible. enabled and visible are both
     * booleans, so swapping them at a call site compiles without error.
     */
    public ProgressSectionLambda(GS66ProgressFragment fragment, boolean expanded, ProgressState.ProgressContent content, boolean enabled, boolean visible, int changedFlags) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is unused. The composer must be an Composer, and changedFlags is passed with
     * its low bit set.
     */
    public Object invoke(Object composer, Object changed) {
        float dimension = GS66ProgressFragment.DIMENSION;
        // For example, a stored changedFlags of 4 reaches updateChangedFlags as 5.
        this.fragment.renderGoalList(this.expanded, this.content, this.enabled, this.visible, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
