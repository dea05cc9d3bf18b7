/*
 * Function2 that calls ThemedContainerKt.render again with the flag, content, changed mask and
 * defaults captured at construction, on the Composer passed to each invocation.
 */
package app.ui.style;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecompositionLambda implements Function2 {
    public final boolean flag;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public RecompositionLambda(boolean flag, Function2 content, int changed, int defaults) {
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured changed mask before updateChangedFlags; the Integer passed to
        // invoke plays no part in this mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ThemedContainerKt.render(this.flag, this.content, composer, changedFlags, this.defaults);
        // Returns Unit because the Kotlin Function2 contract needs a return value.
        return Unit.INSTANCE;
    }
}
