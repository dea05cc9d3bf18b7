/*
 * Stores the arguments of BetaProgrammeComponents.feedbackSection so a Function2 taking a Composer
 * and changed flags can call it again. The constructor takes enabled last, yet it is passed first,
 * and defaultFlags goes through unchanged.
 */
package app.hilt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaWithState implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;

    public ContentLambdaWithState(int changedFlags, int defaultFlags, Modifier modifier, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The incoming changed value is ignored; the stored changedFlags get bit 0 set before
        // updateChangedFlags, e.g. 2 becomes 3.
        BetaProgrammeComponents.feedbackSection(this.enabled, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
