/*
 * Calls AgreementText with the captured label and click callback under a given Composer, then
 * returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String $label;
    public final Function1 $onClick;
    public final int $$changed;

    public TextContentLambda(String label, Function1 onClick, int changed) {
        this.$label = label;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's second argument plays no part here. The captured flags get bit 0 set first,
        // so 2 becomes 3, and then pass through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String label = this.$label;
        Function1 onClick = this.$onClick;
        AgreementTextKt.AgreementText(label, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
