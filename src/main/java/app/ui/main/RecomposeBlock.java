/*
 * Restart block for ColoredTextLabel: given a composer, it calls ColoredTextLabel again with the
 * captured value and view name.
 */
package app.ui.main;

import X.M0_2;
import X.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock implements Function2 {
    public final long $value;
    public final String $viewName;
    public final int $$changed;

    public RecomposeBlock(long value, String viewName, int changed) {
        this.$value = value;
        this.$viewName = viewName;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).intValue();
        // The captured $$changed, not the passed-in argument, is used with its lowest bit set; a
        // captured 6 becomes 7 before M0_2.a.
        ColoredTextLabelKt.ColoredTextLabel(this.$value, this.$viewName, composer, M0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
