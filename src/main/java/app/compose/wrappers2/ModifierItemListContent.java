/*
 * Captures a Modifier, a List and an index for GoalSweepGradient.drawGoalSweepGradient and repeats
 * that call each time it is invoked with a Composer. The mask is rebuilt from changedFlags on
 * every call.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifierItemListContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The same List reference is passed on each replay, so later changes to its contents show up
     * in later calls.
     */
    public final List items;
    public final int index;
    public final int changedFlags;

    public ModifierItemListContent(androidx.compose.ui.Modifier modifier, List items, int index,
                            int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // A stored mask of 2 becomes 3 on the local copy; changedFlags is final and is not
        // reassigned.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        // drawGoalSweepGradient takes index before composer, with the mask last.
        GoalSweepGradient.drawGoalSweepGradient(this.modifier, this.items, this.index, composer2, changed);
        return Unit.INSTANCE;
    }
}
