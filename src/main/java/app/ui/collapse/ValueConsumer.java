/*
 * Function1 that acts by id. Id 0 adds an Integer to a DragCollapseLayoutManager's scrollOffset.
 * Id 1 forwards a List to BaseWorkoutNotesFragment.onNotesUpdated and returns its result. Other
 * ids refresh a SearchFragment's results and ignore the argument.
 */
package app.ui.collapse;

import com.gartedor.fitness.ui.common.DragCollapseLayoutManager;
import com.gartedor.fitness.ui.search.view.SearchFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.exercisenotes.BaseWorkoutNotesFragment;

public final class ValueConsumer implements Function1 {
    public final int id;
    public final Object target;

    public ValueConsumer(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                {
                    DragCollapseLayoutManager manager = (DragCollapseLayoutManager) this.target;
                    // The value is added as a change, not set as a position: an offset of 40
                    // receiving -15 becomes 25, and a null argument throws on unboxing.
                    manager.scrollOffset += ((Integer) obj).intValue();
                    return Unit.INSTANCE;
                }
            case 1:
                return BaseWorkoutNotesFragment.onNotesUpdated((BaseWorkoutNotesFragment) this.target, (List) obj);
            default:
                {
                    SearchFragment fragment = (SearchFragment) this.target;
                    fragment.updateResults();
                    return Unit.INSTANCE;
                }
        }
    }
}
