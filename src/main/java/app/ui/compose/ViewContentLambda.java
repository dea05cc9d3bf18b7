/*
 * Calls TopBar with the captured screen resources, dismiss callback and modifier under a given
 * Composer, then returns Unit.
 */
package app.ui.compose;

import resources.ScreenResources;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewContentLambda implements Function2 {
    public final Function0 $onDismiss;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final ScreenResources $state;

    /**
     * The argument order matches TopBar's parameters; the Composer and the adjusted flags are
     * inserted after modifier at call time.
     */
    public ViewContentLambda(ScreenResources contentSyncer, Function0 onDismiss, Modifier modifier, int changed, int defaults) {
        this.$state = contentSyncer;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the captured flags count here. Bit 0 is set, so 8 becomes 9, before
        // updateChangedFlags, and $$default then goes to TopBar as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        ScreenResources contentSyncer = this.$state;
        Function0 onDismiss = this.$onDismiss;
        Modifier modifier = this.$modifier;
        TopBarKt.TopBar(contentSyncer, onDismiss, modifier, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
