/*
 * Calls LoyaltyOverviewScreenKt.ActionButton with the captured modifier, title and click callback
 * under a given Composer, then returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final Function0 $onClick;
    public final int $$changed;
    /**
     * Default-argument mask passed to ActionButton as its last argument without change, unlike
     * $$changed, which is adjusted first.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final String $title;

    public TitleContentLambda(Modifier modifier, String title, Function0 onClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags, so 0 becomes 1; the
        // second invoke argument is not consulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        Modifier modifier = this.$modifier;
        String title = this.$title;
        Function0 onClick = this.$onClick;
        LoyaltyOverviewScreenKt.ActionButton(modifier, title, onClick, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
