/*
 * Captures the arguments of the progress fragment's renderContent so Compose can replay the call.
 * Each invoke passes the stored expanded, content, enabled, visible and animated values, plus the
 * given composer, to renderContent and returns Unit.
 */
package progress.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.challenge2.ProgressState;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {
    public final GS66ProgressFragment fragment;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final ProgressState.ProgressContent content;
    public final boolean animated;
    public final int changedFlags;

    /**
     * Parameters arrive as expanded, content, enabled, visible, animated, which differs from the
     * field order. Swapping the trailing booleans would still compile.
     */
    public ProgressContentLambda(GS66ProgressFragment fragment, boolean expanded, ProgressState.ProgressContent content, boolean enabled, boolean visible, boolean animated, int changedFlags) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.animated = animated;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is ignored. The composer must be an Composer, and bit 0 of changedFlags is
     * always set.
     */
    public Object invoke(Object composer, Object changed) {
        float dimension = GS66ProgressFragment.DIMENSION;
        // For example, a stored changedFlags of 2 reaches updateChangedFlags as 3.
        this.fragment.renderContent(this.expanded, this.content, this.enabled, this.visible, this.animated, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
