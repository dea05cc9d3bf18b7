/*
 * Holds an expanded flag and a ready calendar state so a composer-driven call can rerun the
 * calendar fragment's renderCalendarSection. Each invoke renders with the same captured values and
 * returns Unit.
 */
package progress.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.challenge2.HabitCalendarState;

import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarSectionLambda implements Function2 {
    public final GS66CalendarFragment fragment;
    public final boolean expanded;
    /**
     * Typed as HabitCalendarState.CalendarReady, so only that state can be captured and passed to
     * renderCalendarSection.
     */
    public final HabitCalendarState.CalendarReady uiState;
    public final int changedFlags;

    /**
     * The fragment reference is kept for every later invoke, so the fragment stays reachable for
     * as long as this object is held.
     */
    public CalendarSectionLambda(GS66CalendarFragment fragment, boolean expanded, HabitCalendarState.CalendarReady uiState, int changedFlags) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    /**
     * The composer must be an Composer and the second argument is ignored. Bit 0 of changedFlags is
     * forced on, so 2 becomes 3.
     */
    public Object invoke(Object composer, Object changed) {
        float dimension = GS66CalendarFragment.DIMENSION;
        // The same expanded flag and state go in on every call, so repeated invocations render
        // identical inputs.
        this.fragment.renderCalendarSection(this.expanded, this.uiState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
