package app.compose.wrappers2;

import X.M0_2;
import X.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifierItemListContent implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final List items;
    public final int index;
    public final int changedFlags;

    public ModifierItemListContent(androidx.compose.ui.e_2 modifier, List items, int index,
                            int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).intValue();
        // Bit 0 is ORed in, so a captured 16 is passed as 17.
        int changed = M0_2.a(this.changedFlags | 1);
        l_2 composer2 = composer;
        // drawGoalSweepGradient takes composer before index, with the mask last.
        GoalSweepGradient.drawGoalSweepGradient(this.modifier, this.items, composer2, this.index, changed);
        return Unit.INSTANCE;
    }
}
