/*
 * Wraps stored arguments in a Compose two-argument function. When invoked with a composer, it
 * forwards them to ContentWrapper.WrapContent and returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final int changedFlags;
    public final int defaults;

    public ComposableInvoker(boolean enabled, Function2 content, int changedFlags, int defaults) {
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    public Object invoke(Object composer, Object i) {
        // The second argument is ignored. changedFlags is ORed with 1 before updateChangedFlags,
        // so stored flags 4 are passed on as 5. A composer that is not a Composer throws
        // ClassCastException.
        ContentWrapper.INSTANCE.WrapContent(this.enabled, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
