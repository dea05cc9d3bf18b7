/*
 * Captures the arguments of the calendar fragment's renderCalendarList so a composable call can be
 * replayed. invoke takes a composer, ignores its second argument and calls renderCalendarList with
 * the stored values.
 */
package progress.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarListLambda implements Function2 {
    public final GS66CalendarFragment fragment;
    public final List dates;
    public final boolean enabled;
    public final List items;
    public final boolean multiSelect;
    public final int selected;
    public final int changedFlags;

    /**
     * Constructor order differs from field order: multiSelect comes before items, and selected
     * before enabled, so callers must follow this signature.
     */
    public CalendarListLambda(GS66CalendarFragment fragment, boolean multiSelect, List items, List dates, int selected, boolean enabled, int changedFlags) {
        this.fragment = fragment;
        this.multiSelect = multiSelect;
        this.items = items;
        this.dates = dates;
        this.selected = selected;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public Object invoke(Object composer, Object changed) {
        float dimension = GS66CalendarFragment.DIMENSION;
        // changedFlags is ORed with 1 before updateChangedFlags, so a stored 6 is passed on as 7.
        // A composer argument that is not a Composer throws ClassCastException.
        this.fragment.renderCalendarList(this.multiSelect, this.items, this.dates, this.selected, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
